/*
 * Runs on the UI thread once a reward video starts showing: it sends an action "1" map, posts
 * videoShowCallBack to the web page, dismisses the loading dialog and logs ad event "1".
 */
package com.tormedex.net;

import i2.a2_2;
import i2.h0_2;
import i2.t_2;

import java.util.HashMap;

class VideoShowRunnable implements Runnable {
    public final RewardVideoAdListener listener;
    public final String adId;
    /**
     * The sdk id from onAdShow, passed on as the second argument of logAdEvent.
     */
    public final int code;

    public VideoShowRunnable(RewardVideoAdListener listener, String adId, int code) {
        this.listener = listener;
        this.adId = adId;
        this.code = code;
    }

    @Override
    public void run() {
        HashMap<String, String> map = new HashMap<>();
        map.put("activityId", listener.activityId);
        map.put("action", "1");
        map.put("type", listener.adType);
        map.put("adid", adId);
        t_2.h("ad_v2", map);
        a2_2.a(listener.webManager.mActivity, listener.webManager.mWebView, h0_2.b("videoShowCallBack", ""));
        listener.webManager.mLoadingDialog.dismiss();
        listener.webManager.logAdEvent(adId, code, "1", "ad_pub", listener.pageSource);
    }
}
