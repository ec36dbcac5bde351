package com.tormedex.net;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import com.dz.lib.bridge.declare.ad.listener.RewardVideoListener;
import com.dz.lib.utils.ALog;
import com.tormedex.activity.AutoVipActivity;
import com.tormedex.activity.CenterDetailActivity;
import com.tormedex.activity.LoginActivity;
import com.tormedex.bean.BookDetailListBeanInfo;
import com.tormedex.bean.BookInfoResBeanInfo;
import com.tormedex.bean.PublicResBean;
import com.tormedex.dialog.DialogLoading;
import com.tormedex.event.EventBusUtils;
import com.iss.app.AbsDialog;
import com.iss.app.IssActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import i2.a2_2;
import i2.h0_2;
import i2.i1_2;
import i2.j0_2;
import i2.l_2;
import i2.s0_2;
import i2.t_2;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import o1.f_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import r8.n_2;
import r8.o_2;
import r8.p_2;
import r8.r_2;

import u8.b;

import v1.a;

import z7.c_2;

/**
 * web端JS调用的java代码
 */

public class WebManager extends a {

    public Activity mActivity;
    public WebView mWebView;
    public static long lastDetailTime;
    public AbsDialog mLoadingDialog;

    private void showRewardVideoAdOnMainThread(String result) {
        if (!s0_2.a(mActivity)) {
            c_2.t("网络异常请检查网络！");
            return;
        }
        if (TextUtils.isEmpty(result)) {
            return;
        }

        JSONObject jsonObjectlist = null;
        try {
            JSONObject jsonObject = new JSONObject(result);
            jsonObjectlist = jsonObject;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (jsonObjectlist == null) {
            return;
        }

        String adPosition = jsonObjectlist.optString("adPosition", "");
        final String actId = jsonObjectlist.optString("actId", "");
        final String actType = jsonObjectlist.optString("actType", "");
        int defaultSignAdPosition = 13;
        try {
            defaultSignAdPosition = Integer.valueOf(adPosition);
        } catch (Exception e) {
            defaultSignAdPosition = 13;
        }

        boolean b = com.dz.ad.a.a().isSupportAdByPosition(defaultSignAdPosition);
        if (!b) {
            c_2.t("暂无可播放的视频,请稍后重试！");
            f_2.m0("position" + defaultSignAdPosition, "未匹配到位置" + defaultSignAdPosition + "对应的广告位id");
            return;
        }

        if (mLoadingDialog == null) {
            mLoadingDialog = new DialogLoading(mActivity);
        }
        mLoadingDialog.show();

        final int finalDefaultSignAdPosition = defaultSignAdPosition;
        RewardVideoListener listener = new RewardVideoListener() {
            boolean rewarded;

            @Override
            public void onLoaded(final String adId, final int index) {
            }

            @Override
            public void onError(final String adId, final int index, final String errorCode, final String msg) {

                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        f_2.m0(adId, msg);
                        HashMap<String, String> ev = new HashMap<>();
                        ev.put("activityId", actId);
                        ev.put("action", "3");
                        ev.put("adPosition", adPosition);
                        ev.put("msg", msg);
                        ev.put("adid", adId);
                        t_2.h("ad_v2", ev);

                        logAdEvent(adId, index, "5", "ad_pub");
                        mLoadingDialog.dismiss();
                        String url = h0_2.b("videoCompleteCallBack", "0");
                        a2_2.a(mActivity, mWebView, url);
                        c_2.t("暂无可播放的视频,请稍后重试！(" + errorCode + ")");
                    }
                });
            }

            @Override
            public void onVideoError(String adId, int index) {
                HashMap<String, String> ev = new HashMap<>();
                ev.put("activityId", actId);
                ev.put("action", "3");
                ev.put("adPosition", adPosition);
                ev.put("adid", adId);
                t_2.h("ad_v2", ev);

                logAdEvent(adId, index, "5", "ad_pub");

                String url = h0_2.b("videoCompleteCallBack", "0");
                a2_2.a(mActivity, mWebView, url);
            }

            @Override
            public void onLoad(final String adId, final int index) {
                logAdEvent(adId, index, "0", "ad_pub");
            }

            @Override
            public void onReward(final String adId, final int index) {
                rewarded = true;
                HashMap<String, String> ev = new HashMap<>();
                ev.put("activityId", actId);
                ev.put("action", "4");
                ev.put("adPosition", adPosition);
                ev.put("adid", adId);
                t_2.h("ad_v2", ev);

                logAdEvent(adId, index, "4", "ad_pub");
                t_2.l(actType, actId, new t_2.f_2() {
                    @Override
                    public void onFail(String msg) {
                        String url = h0_2.b("videoCompleteCallBack", "0");
                        a2_2.a(mActivity, mWebView, url);
                    }

                    @Override
                    public void onSuccess() {
                        String url = h0_2.b("videoCompleteCallBack", "1");
                        a2_2.a(mActivity, mWebView, url);
                    }
                });
            }

            @Override
            public void onAdShow(final String adId, final int index) {

                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        HashMap<String, String> ev = new HashMap<>();
                        ev.put("activityId", actId);
                        ev.put("action", "1");
                        ev.put("adPosition", adPosition);
                        ev.put("adid", adId);
                        t_2.h("ad_v2", ev);
                        String url = h0_2.b("videoShowCallBack", "");
                        a2_2.a(mActivity, mWebView, url);
                        mLoadingDialog.dismiss();
                        logAdEvent(adId, index, "1", "ad_pub");
                    }
                });
            }

            @Override
            public void onAdClose(final String adId, final int index) {

                AbsDialog mDialogLoading = mLoadingDialog;
                if (mDialogLoading != null) {
                    mDialogLoading.dismiss();
                }

                if (!rewarded) {
                    c_2.t("视频播放未完成，无法获取奖励，请重试");
                }

                i1_2.G2().c7("");

                String url = h0_2.b("onVideoClose", "");
                a2_2.a(mActivity, mWebView, url);
            }

            @Override
            public void onAdVideoBarClick(final String adId, final int index) {
                HashMap<String, String> ev = new HashMap<>();
                ev.put("activityId", actId);
                ev.put("action", "2");
                ev.put("adPosition", adPosition);
                ev.put("adid", adId);
                t_2.h("ad_v2", ev);
                mLoadingDialog.dismiss();
                logAdEvent(adId, index, "2", "sign_task");
            }
        };
        l_2.D(mActivity, finalDefaultSignAdPosition, listener);
        c_2.n("完整看完短视频，可获得奖励");
        // remember the current activity id; cleared again when the ad closes
        i1_2.G2().c7(actId);
    }

    private boolean tooFast() {
        long nowTime = System.currentTimeMillis();
        if ((nowTime - lastDetailTime) > 1300) {
            lastDetailTime = nowTime;
            return false;
        } else {
            return true;
        }
    }

    @JavascriptInterface
    public void activityPageClick(String params) {
        JSONObject jsonObject = optJSONObject(params);
        if (jsonObject != null) {
            String act_type = jsonObject.optString("act_type");
            String task_type = jsonObject.optString("task_type");
            String task_name = jsonObject.optString("task_name");
            String voucher = jsonObject.optString("voucher");
            String exp = jsonObject.optString("exp");
            String button_name = jsonObject.optString("button_name");
            String task_id = jsonObject.optString("task_id");
            int ad_video_step = jsonObject.optInt("ad_video_step");
            f_2.j(act_type, task_type, task_name, voucher, exp, button_name, task_id, ad_video_step);
        }
    }

    @JavascriptInterface
    public void addLotBooksToShelf(String json) {
        onViewClick();
        ALog.c("WebManager", "(addLotBooksToShelf) json:" + json);
        JSONObject jsonObject = optJSONObject(json);
        if (jsonObject == null) {
            return;
        }

        final JSONArray bookIds = jsonObject.optJSONArray("bookIds");
        final int isNeedCallback = jsonObject.optInt("isNeedCallback");
        n_2<String> observer = n_2.b(new p_2<String>() {

            @Override
            public void subscribe(o_2<String> emitter) throws Exception {
                try {
                    List<String> ids = null;
                    if (bookIds != null && bookIds.length() > 0) {
                        ids = new ArrayList<>();
                        for (int i = 0; i < bookIds.length(); i++) {
                            ids.add(bookIds.optString(i));
                        }
                    }
                    if (ids == null) {
                        emitter.onError(new RuntimeException());
                        return;
                    }
                    BookDetailListBeanInfo responseBean = v1.c_2.Y(mActivity).g0(ids);

                    if (responseBean == null) {
                        return;
                    }

                    PublicResBean mPublicBean = responseBean.publicBean;
                    if (mPublicBean == null) {
                        return;
                    }

                    String status = mPublicBean.getStatus();
                    if (!"0".equals(status)) {
                        return;
                    }
                    List<BookInfoResBeanInfo.BookInfoResBean> listBookDetailBean = responseBean.listBookDetailBean;
                    if (listBookDetailBean == null || listBookDetailBean.size() <= 0) {
                        return;
                    }
                    addBooksToShelf(listBookDetailBean, emitter);
                    emitter.onNext("");
                } catch (Exception e) {
                    emitter.onError(new RuntimeException());
                }
            }
        });
        observer.m(p9.a.b())
                .h(t8.a.a())
                .subscribe(new r_2<String>() {
                    @Override
                    public void onSubscribe(b d) {

                    }

                    @Override
                    public void onNext(String s) {
                        if (isNeedCallback == 1) {
                            a2_2.a(mActivity, mWebView, "javascript:window.addShelfCallback(true)");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isNeedCallback == 1) {
                            a2_2.a(mActivity, mWebView, "javascript:window.addShelfCallback(false)");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @JavascriptInterface
    public void afterRechargeSuccess(String params) {
        JSONObject jsonObject = optJSONObject(params);
        if (jsonObject != null) {
            String page = jsonObject.optString("page");
            if ("payTimeMask".equals(page)) {
                EventBusUtils.sendMessage(410025);
            }
        }
    }

    @Override
    @JavascriptInterface
    public void autoKf(String json) {
        if (null == mActivity) {
            return;
        }

        mActivity.runOnUiThread(new Runnable() {
            public void run() {
                if (!TextUtils.isEmpty(json)) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        String planId = jsonObject.optString("planId");

                        if (TextUtils.isEmpty(planId)) {
                            planId = jsonObject.optString("plan_id");
                        }

                        String id = jsonObject.optString("id");
                        String content = jsonObject.optString("msg");
                        if (!TextUtils.isEmpty(planId) && !TextUtils.isEmpty(id)) {
                            AutoVipActivity.launch(mActivity, planId, id, content);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    @JavascriptInterface
    public void bindLoginPhone(String result) {
        if (TextUtils.isEmpty(result)) {
            return;
        }

        try {
            JSONObject jsonobject = new JSONObject(result);
            String phoneNum = jsonobject.optString("phoneNum");
            String veriCode = jsonobject.optString("veriCode");
            String sourceType = jsonobject.optString("sourceType");

            j0_2.f((IssActivity) mActivity, "2", "", "5", phoneNum.replace(" ", ""), veriCode, "", "", "", false, false, false, sourceType, "", "", new j0_2.b() {
                @Override
                public void onSuccess() {
                    if (mWebView != null) {
                        String url = h0_2.b("bindingTelCallback", "");
                        mWebView.loadUrl(h0_2.a + url);
                        SensorsDataAutoTrackHelper.loadUrl2(mWebView, h0_2.a + url);
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void bindPhoneNum() {
        if (null == mActivity) {
            return;
        }

        if (mActivity instanceof CenterDetailActivity) {
            mActivity.runOnUiThread(new Runnable() {
                public void run() {
                    Intent intent2 = new Intent(mActivity, LoginActivity.class);
                    intent2.putExtra("is_account_bind_phone", true);
                    mActivity.startActivity(intent2);
                    IssActivity.showActivity(mActivity);
                }
            });
        }
    }

    @Override
    @JavascriptInterface
    public void agreeUseProtocol(String call) {
        i1_2.G2().W3(true);
    }
}
