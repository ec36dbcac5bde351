/*
 * Forwards all four recharge callbacks to the wrapped listener unchanged, changing only the
 * thread. Each one is posted through activity.runOnUiThread, so the listener runs on the main
 * thread even when the engine reports from another thread. When the caller is already on the main
 * thread, runOnUiThread runs the callback at once.
 */
package com.tormedex.recharge;

import android.app.Activity;

import com.dzrecharge.constant.RechargeAction;
import com.tormedex.pay.Listener;

import java.util.Map;

/**
 * Wraps the caller's listener for the recharge engine (p3.a): each status goes to the listener on
 * the activity's main thread.
 */
public class RechargeObserver extends Listener {
    public final Activity activity;
    public final RechargeAction action;
    private final Listener listener;

    /**
     * Every callback goes through the activity, so it must not be null.
     */
    public RechargeObserver(Activity activity, Listener listener, RechargeAction action) {
        this.activity = activity;
        this.listener = listener;
        this.action = action;
    }

    @Override
    public void onSuccess(final int code, final Map<String, String> result) {
        // The listener's own callbacks, such as launching an activity, then run on the main
        // thread.
        activity.runOnUiThread(() -> listener.onSuccess(code, result));
    }

    @Override
    public void onFail(final Map<String, String> result) {
        activity.runOnUiThread(() -> listener.onFail(result));
    }

    @Override
    public void onStatusChange(final int status, final Map<String, String> map) {
        activity.runOnUiThread(() -> listener.onStatusChange(status, map));
    }

    @Override
    public void onRechargeStatus(final int status, final Map<String, String> map) {
        activity.runOnUiThread(() -> listener.onRechargeStatus(status, map));
    }
}
