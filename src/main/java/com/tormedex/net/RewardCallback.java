/*
 * Relays the result of the reward request made in RewardVideoAdListener.onReward to that
 * listener's web page, sending videoCompleteCallBack with "1" on success and "0" on failure
 * through a2_2.a.
 */
package com.tormedex.net;

import i2.a2_2;
import i2.h0_2;
import i2.t_2;

class RewardCallback implements t_2.f_2 {
    public final RewardVideoAdListener listener;

    public RewardCallback(RewardVideoAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFail(String msg) {
        // The failure message is not forwarded; the page only receives "0".
        a2_2.a(listener.webManager.mActivity, listener.webManager.mWebView, h0_2.b("videoCompleteCallBack", "0"));
    }

    @Override
    public void onSuccess() {
        a2_2.a(listener.webManager.mActivity, listener.webManager.mWebView, h0_2.b("videoCompleteCallBack", "1"));
    }
}
