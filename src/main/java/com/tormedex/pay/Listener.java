package com.tormedex.pay;

import java.util.Map;

/** Callback of a recharge or a pay order. */
public abstract class Listener {
    public abstract void onSuccess(int code, Map<String, String> result);

    public abstract void onFail(Map<String, String> result);

    public void onStatusChange(int status, Map<String, String> map) {
    }

    public void onRechargeStatus(int status, Map<String, String> map) {
    }
}
