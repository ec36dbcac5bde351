/*
 * Receives the reward-video ad callbacks for one ad request and turns each one into an event map
 * for t_2.h, a WebManager.logAdEvent call and, for some callbacks, a message to the web page. The
 * show and error callbacks are posted to the activity's UI thread through VideoShowRunnable and
 * VideoErrorRunnable, while the others run on the thread that calls them. isRewarded is set in
 * onReward and read in onAdClose to decide whether to show the not-finished message. Every map
 * carries this instance's activityId and adType, and every logAdEvent call carries its pageSource.
 */
package com.tormedex.net;

import com.dz.lib.bridge.declare.ad.listener.RewardVideoListener;

import f0.b;

import i2.a2_2;
import i2.h0_2;
import i2.i1_2;
import i2.t_2;

import java.util.HashMap;

import z7.c_2;

class RewardVideoAdListener implements RewardVideoListener {
    public final WebManager webManager;
    /**
     * Starts false and is only ever set to true, in onReward; nothing here resets it.
     */
    public boolean isRewarded;
    public final b pageSource;
    public final String activityId;
    public final String adType;

    public RewardVideoAdListener(WebManager webManager, b pageSource, String activityId, String adType) {
        this.webManager = webManager;
        this.pageSource = pageSource;
        this.activityId = activityId;
        this.adType = adType;
    }

    @Override
    public void onLoaded(String ad_id, int sdk_id) {
    }

    @Override
    public void onLoad(String ad_id, int sdk_id) {
        webManager.logAdEvent(ad_id, sdk_id, "0", "ad_pub", pageSource);
    }

    @Override
    public void onAdShow(String ad_id, int sdk_id) {
        // Posted to the UI thread because the runnable dismisses the loading dialog and talks to
        // the web view.
        webManager.mActivity.runOnUiThread(new VideoShowRunnable(this,ad_id, sdk_id));
    }

    /**
     * Uses action "2" in the map, and is the only callback here that logs with "sign_task" instead
     * of "ad_pub".
     */
    @Override
    public void onAdVideoBarClick(String adId, int sdkId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("activityId", activityId);
        map.put("action","2");
        map.put("type", adType);
        map.put("adid", adId);
        t_2.h("ad_v2", map);
        webManager.mLoadingDialog.dismiss();
        webManager.logAdEvent(adId, sdkId, "2", "sign_task", pageSource);
    }

    @Override
    public void onReward(String ad_id, int sdk_id) {
        // Set first so that onAdClose skips the not-finished message for this ad.
        this.isRewarded = true;
        HashMap<String, String> map = new HashMap<>();
        map.put("activityId", activityId);
        map.put("action","4");
        map.put("type", adType);
        map.put("adid", ad_id);
        t_2.h("ad_v2", map);
        webManager.logAdEvent(ad_id, sdk_id, "4", "ad_pub", pageSource);
        // The RewardCallback routes the outcome of t_2.k back to the page as
        // videoCompleteCallBack.
        t_2.k(null, adType, activityId, new RewardCallback(this));
    }

    /**
     * 广告加载或播放出错：上报错误并通知页面播放未完成
     *
     * @param ad_id     广告id
     * @param sdk_id    sdk id
     * @param errorCode 错误码
     * @param msg       错误信息
     */
    @Override
    public void onError(String ad_id, int sdk_id, String errorCode, String msg) {
        webManager.mActivity.runOnUiThread(new VideoErrorRunnable(this, ad_id, msg, sdk_id, errorCode));
    }

    /**
     * Uses the same codes as VideoErrorRunnable, action "3" and log event "5", but neither
     * dismisses the dialog nor notifies the page.
     */
    @Override
    public void onVideoError(String ad_id, int sdk_id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("activityId", activityId);
        map.put("action","3");
        map.put("type", adType);
        map.put("adid", ad_id);
        t_2.h("ad_v2", map);
        webManager.logAdEvent(ad_id, sdk_id, "5", "ad_pub", pageSource);
    }

    /**
     * The dialog is dismissed only when it exists; onVideoClose is sent to the page on every
     * close, and the retry message appears only when no reward was recorded. c7("") on i1_2.G2()
     * runs last, in both cases.
     */
    @Override
    public void onAdClose(String adId, int sdkId) {
        if (webManager.mLoadingDialog != null) {
            webManager.mLoadingDialog.dismiss();
        }
        a2_2.a(webManager.mActivity, webManager.mWebView, h0_2.b("onVideoClose", ""));
        if (!isRewarded) {
            c_2.t("视频播放未完成，无法获取奖励，请重试");
        }
        i1_2.G2().c7("");
    }

}
