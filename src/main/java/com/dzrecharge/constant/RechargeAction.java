package com.dzrecharge.constant;

/** What p3.a is asked to do: recharge the balance, or pay (order) chapters. */
public enum RechargeAction {
    RECHARGE, PAY
}
