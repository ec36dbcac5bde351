/*
 * Runs on the UI thread after a reward-video error, to record the failure and reset the page: it
 * passes the ad id and message to f_2.m0, sends an action "3" map and a code "5" ad event,
 * dismisses the loading dialog, sends videoCompleteCallBack "0" to the web page and passes a retry
 * message to c_2.t.
 */
package com.tormedex.net;

import i2.a2_2;
import i2.h0_2;
import i2.t_2;

import java.util.HashMap;

import o1.f_2;

import z7.c_2;

class VideoErrorRunnable implements Runnable {
    public final RewardVideoAdListener listener;
    public final String adId;
    public final String msg;
    public final int sdkId;
    /**
     * Holds the errorCode from onError, which is appended in brackets to the retry message; msg
     * goes only into the map and f_2.m0.
     */
    public final String errorDetail;

    public VideoErrorRunnable(RewardVideoAdListener listener, String adId, String msg, int sdkId, String errorDetail) {
        this.listener = listener;
        this.adId = adId;
        this.msg = msg;
        this.sdkId = sdkId;
        this.errorDetail = errorDetail;
    }

    @Override
    public void run() {
        f_2.m0(adId, msg);
        HashMap<String, String> map = new HashMap<>();
        map.put("activityId", listener.activityId);
        map.put("action", "3");
        map.put("msg", msg);
        map.put("type", listener.adType);
        map.put("adid", adId);
        t_2.h("ad_v2", map);
        listener.webManager.logAdEvent(adId, sdkId, "5", "ad_pub", listener.pageSource);
        listener.webManager.mLoadingDialog.dismiss();
        a2_2.a(listener.webManager.mActivity, listener.webManager.mWebView, h0_2.b("videoCompleteCallBack", "0"));
        c_2.t("暂无可播放的视频,请稍后重试！" + "(" + errorDetail + ")");
    }
}
