package com.tormedex.net;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.core.app.NotificationManagerCompat;

import com.dianzhong.fhjc.R;
import com.dz.lib.bridge.declare.ad.listener.RewardVideoListener;
import com.dz.lib.utils.ALog;
import com.tormedex.activity.CenterDetailActivity;
import com.tormedex.activity.MainTypeDetailActivity;
import com.tormedex.activity.search.SearchActivity;
import com.tormedex.bean.CellRechargeBean;
import com.tormedex.bean.LoginVerifyCodeBeanInfo;
import com.tormedex.dialog.DialogLoading;
import com.tormedex.event.EventBusUtils;
import com.tormedex.functions.bonus.ui.ShareBonusActivity;
import com.tormedex.functions.rights.ui.RightsCenterActivity;
import com.tormedex.functions.step.ui.StepActivity;
import com.tormedex.recharge.ui.RechargeListActivity;
import com.iss.app.AbsDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import i2.a2_2;
import i2.b1_2;
import i2.d_2;
import i2.h0_2;
import i2.i1_2;
import i2.l_2;
import i2.m_2;
import i2.s0_2;
import i2.z_2;
import java.util.HashMap;

import l0.e0_2;

import m1.e_2;

import o1.f_2;
import org.json.JSONException;
import org.json.JSONObject;

import r8.n_2;
import r8.o_2;
import r8.p_2;
import r8.r_2;

import u1.w1_2;

import u8.b;

import v1.a;

import z7.c_2;

public class WebManager extends a {
    private String documentTitle;

    public Activity mActivity;

    public AbsDialog mLoadingDialog;
    public AbsDialog mAbsDialog;
    private RefreshListener mOnRefreshListener;
    private ReceiveLongClickListener receiveLongClickListener;
    private ReadyListener onReadyListener;
    private ViewClickListener mOnViewClickListener;
    private PageInfoListener mOnPageInfoListener;

    private e0_2 signAwardSetDialog;

    public WebView mWebView;

    @JavascriptInterface
    public void setRefreshEnable(final boolean enable) {
        if (mActivity == null) {
            return;
        }
        if (mActivity instanceof CenterDetailActivity) {
            ((CenterDetailActivity) mActivity).setRefreshEnable(enable);
        }
    }

    @JavascriptInterface
    public void setBackFinishPage(int finishPage) {
        if (mActivity != null && mActivity instanceof CenterDetailActivity) {
            ((CenterDetailActivity) mActivity).setBackFinishPage(finishPage == 1 ? true : false);
        }
    }

    @JavascriptInterface
    public void setFailTaskId(String json) {
        i1_2.G2().c7("");
    }

    /**
     * 发送短信
     */
    @Override
    @JavascriptInterface
    public void sendSmsWithBody(final String json) {
        if (mActivity != null) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!TextUtils.isEmpty(json)) {
                        try {
                            ALog.b("sendSmsWithBody:" + json);
                            JSONObject jsonObject = new JSONObject(json);
                            String number = jsonObject.optString("number");
                            String body = jsonObject.optString("body");
                            m_2.a(mActivity, number, body);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    /**
     * 请求短信验证码
     */
    @Override
    @JavascriptInterface
    public void requestSmsCheckCode(final String json) {
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                String phoneNum = jsonObject.optString("phoneNum");
                if (!TextUtils.isEmpty(phoneNum)) {
                    n_2.b(new p_2<LoginVerifyCodeBeanInfo>() {
                        @Override
                        public void subscribe(o_2<LoginVerifyCodeBeanInfo> emitter) {
                            try {
                                v1.c_2 dataSourceRequest = v1.c_2.Y(u.a.b());
                                LoginVerifyCodeBeanInfo beanInfo = dataSourceRequest.W0(phoneNum.replace(" ", ""));
                                emitter.onNext(beanInfo);
                            } catch (Exception e) {
                                emitter.onError(e);
                            }
                        }
                    }).m(p9.a.b())
                            .h(t8.a.a())
                            .subscribe(new r_2<LoginVerifyCodeBeanInfo>() {
                                @Override
                                public void onSubscribe(b d) {

                                }

                                @Override
                                public void onNext(LoginVerifyCodeBeanInfo info) {
                                    if (info != null) {
                                        if (info.publicBean != null && info.publicBean.getStatus() != null && TextUtils.equals(info.publicBean.getStatus(), "0")) {
                                            if (!TextUtils.equals(info.result, "1")) {
                                                c_2.t(info.message);
                                            }
                                        } else {
                                            if (!TextUtils.isEmpty(info.message)) {
                                                c_2.t(info.message);
                                            } else {
                                                c_2.s(R.string.get_sms_verify_fail_please_retry);
                                            }
                                        }
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    c_2.s(R.string.get_sms_verify_fail_please_retry);
                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }


    @JavascriptInterface
    public String requestWebParams() {
        return getRequestWebParams(mActivity);
    }

    @Override
    @JavascriptInterface
    public void requestIsFreeUser(final String json) {
        ALog.c("WebManager", "(requestIsFreeUser) json:" + json);
        if (!s0_2.a(u.a.b())) {
            c_2.s(R.string.net_work_notuse);
            return;
        }
        if (mActivity == null) {
            return;
        }

        i2.v.g().f(mActivity, "2", "web");
    }

    @Override
    @JavascriptInterface
    public void setPageInfo(String json) {
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject object = new JSONObject(json);
                String contentId = object.optString("content_id");
                String contentName = object.optString("content_name");
                String contentPos = object.optString("content_pos");
                String contentType = object.optString("content_type");
                if (mOnPageInfoListener != null) {
                    mOnPageInfoListener.onPageInfo(contentId, contentName, contentPos, contentType);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    @JavascriptInterface
    public void openToSign(final String json) {
        if (mActivity != null) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ALog.c("WebManager", "(openToSign) json:" + json);
                    if (i1_2.H2(mActivity).M2()) {
                        String tipsText = u.a.F;
                        if (TextUtils.isEmpty(tipsText)) {
                            tipsText = mActivity.getString(R.string.str_ad_free_user_tip);
                        }
                        c_2.t(tipsText);
                    } else {
                        if (mOnViewClickListener != null) {
                            mOnViewClickListener.onClick();
                        }

                        n3.b.b()
                                .k("sj", "H5", mActivity);
                    }
                }
            });
        }
    }

    @Override
    @JavascriptInterface
    public void openVip(final String json) {
        if (mActivity != null) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onViewClick();
                    ALog.c("WebManager", "(openVip) json:" + json);
                    RightsCenterActivity.launch(mActivity);
                }
            });
        }

    }

    @Override
    @JavascriptInterface
    public void openSecondType(final String json) {
        if (mActivity != null) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ALog.c("WebManager", "(openSecondType) json:" + json);
                    JSONObject object = optJSONObject(json);
                    if (object != null) {
                        String title = object.optString("title");
                        String firstCid = object.optString("firstCid");
                        String secondCid = object.optString("secondCid");
                        boolean isVip = object.optBoolean("isVip");
                        if (isVip) {
                            MainTypeDetailActivity.launchVip(mActivity, title, "");
                        } else {
                            if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(firstCid) && !TextUtils.isEmpty(secondCid)) {
                                MainTypeDetailActivity.launch(mActivity, title, firstCid, secondCid);
                            }
                        }
                    }
                }
            });
        }
    }

    @Override
    @JavascriptInterface
    public void openSearch(final String json) {
        if (mActivity != null) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mOnViewClickListener != null) {
                        mOnViewClickListener.onClick();
                    }
                    ALog.c("WebManager", "(openSearch) json:" + json);
                    JSONObject jsonObject = optJSONObject(json);
                    if (jsonObject != null) {
                        String keyword = jsonObject.optString("keyword");
                        if (!TextUtils.isEmpty(keyword)) {
                            SearchActivity.toSearch(mActivity, keyword, "3");
                        } else {
                            SearchActivity.launch(mActivity);
                        }
                    }
                }
            });
        }
    }

    @Override
    @JavascriptInterface
    public void refresh(String json) {
        if (mOnRefreshListener != null) {
            mOnRefreshListener.onRefresh();
        }
    }

    @JavascriptInterface
    public String returnClick() {
        if (mActivity != null && mActivity instanceof CenterDetailActivity) {
            float[] motionData = ((CenterDetailActivity) mActivity).getMotionEventData();
            if (motionData != null) {
                HashMap<String, String> dataMap = new HashMap<>();
                dataMap.put("downx", "" + motionData[0]);
                dataMap.put("downy", "" + motionData[1]);
                dataMap.put("upx", "" + motionData[2]);
                dataMap.put("upy", "" + motionData[3]);
                return e_2.a(dataMap);
            }
        }
        return "";
    }

    @JavascriptInterface
    public void refreshMainShelf() {
        EventBusUtils.sendMessage(410031, "MainShelfFragment", null);
    }

    @JavascriptInterface
    public void refreshMainPersonal() {
        EventBusUtils.sendMessage(410026);
    }

    @JavascriptInterface
    public void payContinueRead() {
        if (mActivity != null) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mAbsDialog != null) {
                        mAbsDialog.dismiss();
                    }
                    if (mActivity != null && !mActivity.isFinishing() && mActivity instanceof RechargeListActivity) {
                        w1_2 rechargeListPresenter = ((RechargeListActivity) mActivity).getPresenter();
                        if (rechargeListPresenter != null) {
                            rechargeListPresenter.i();
                        } else {
                            closePage();
                        }
                    }
                }
            });
        }
    }

    /**
     * 可用存储空间（MB），不可用时返回 0
     */
    @JavascriptInterface
    public int phoneSdNum() {
        try {
            int stuats = 0;
            boolean ksDcard = b1_2.a();
            int sd_len = (int) (z_2.t() >> 20);
            if (ksDcard) {
                stuats = sd_len;
            }
            return stuats;
        } catch (Exception e) {

        }
        return 0;
    }

    @JavascriptInterface
    public void shieldBackGesture(final int state) {
        if (mActivity != null && mActivity instanceof CenterDetailActivity) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((CenterDetailActivity) mActivity).shieldBackGesture(state);
                }
            });
        }
    }

    @JavascriptInterface
    public void operClientBackClick(int type) {
        if (mActivity != null && mActivity instanceof CenterDetailActivity) {
            ((CenterDetailActivity) mActivity).operClientBackClick(type);
        }
    }

    @JavascriptInterface
    public void setDialogCancelable(String json) {
        JSONObject jsonObject = optJSONObject(json);
        if (jsonObject != null) {
            boolean cancel = jsonObject.optBoolean("cancel");
            if (mAbsDialog != null) {
                mAbsDialog.setCancelable(cancel);
                mAbsDialog.setCanceledOnTouchOutside(cancel);
            }
        }
    }

    @JavascriptInterface
    public void setPh(String json) {
        try {
            ALog.b("setPh" + json);
            i1_2.H2(mActivity).S4(Integer.valueOf(json));
        } catch (Exception e) {

        }
    }

    @Override
    @JavascriptInterface
    public void openStepPage(final String json) {
        if (mActivity != null) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    StepActivity.launch(mActivity, json);
                }
            });
        }
    }

    @Override
    @JavascriptInterface
    public void openShareBonusPage(String json) {
        if (mActivity != null) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ShareBonusActivity.launch(mActivity);
                }
            });
        }
    }

    public void setSignAwardSetStatusData() {
        if (signAwardSetDialog != null) {
            signAwardSetDialog.V0();
        }

        NotificationManagerCompat notification = NotificationManagerCompat.from(u.a.b());
        boolean isOpenNotice = notification.areNotificationsEnabled();   //系统通知开启没开启
        isOpenNotice = (isOpenNotice && d_2.c());
        if (!isOpenNotice) {
            return;
        }
        a2_2.a(mActivity, mWebView, h0_2.b("closeAwardSetDialogCallback", ""));
        if (signAwardSetDialog != null) {
            signAwardSetDialog.dismiss();
        }
    }

    public void shareXSPToWX(final String json, int type) {
        if (!TextUtils.isEmpty(json)) {
            try {
                f0.m_2 shareBean = new f0.m_2();
                shareBean.a(json);
                shareBean.f = type;
                if (mActivity != null && mActivity instanceof CenterDetailActivity && !TextUtils.isEmpty(shareBean.a)) {
                    ((CenterDetailActivity) mActivity).showShare(shareBean);
                }
            } catch (Exception e) {
                c_2.t(mActivity.getString(R.string.str_share_failed));
            }
        }
    }

    /**
     * 播放激励视频，获得奖励后加载 rewardUrl，否则加载 failUrl
     */
    public void showAd(final String adPosition, final String rewardUrl, final String failUrl) {
        if (!com.dz.ad.config.a.l()) {
            return;
        }
        if (mLoadingDialog == null) {
            mLoadingDialog = new DialogLoading(mActivity);
        }
        mLoadingDialog.show();
        RewardVideoListener listener = new RewardVideoListener() {
            public boolean rewarded;

            @Override
            public void onAdShow(String adId, int adIndex) {
                mLoadingDialog.dismiss();
                logAdEvent(adId, adIndex, "1", adPosition);
            }

            @Override
            public void onAdVideoBarClick(String adId, int adIndex) {
                logAdEvent(adId, adIndex, "2", adPosition);
            }

            @Override
            public void onError(String adId, int adIndex, String errorCode, String errorMsg) {
                mLoadingDialog.dismiss();
                if (!TextUtils.isEmpty(failUrl)) {
                    mWebView.loadUrl(failUrl);
                    SensorsDataAutoTrackHelper.loadUrl2(mWebView, failUrl);
                }
                f_2.m0(adId, errorMsg);
            }

            @Override
            public void onAdClose(String adId, int adIndex) {
                if (rewarded) {
                    if (!TextUtils.isEmpty(rewardUrl)) {
                        mWebView.loadUrl(rewardUrl);
                        SensorsDataAutoTrackHelper.loadUrl2(mWebView, rewardUrl);
                    }
                } else if (!TextUtils.isEmpty(failUrl)) {
                    mWebView.loadUrl(failUrl);
                    SensorsDataAutoTrackHelper.loadUrl2(mWebView, failUrl);
                }
            }

            @Override
            public void onLoad(String adId, int adIndex) {
                logAdEvent(adId, adIndex, "0", adPosition);
            }

            @Override
            public void onReward(String adId, int adIndex) {
                rewarded = true;
                logAdEvent(adId, adIndex, "4", adPosition);
            }

            @Override
            public void onLoaded(String adId, int adIndex) {

            }

            @Override
            public void onVideoError(String adId, int adIndex) {

            }
        };
        l_2.D(mActivity, 0, listener);
    }

    @JavascriptInterface
    public void showAdAwardDialog(String json) {
        ALog.e("showAdAwardDialog   -> " + json);
        if (TextUtils.isEmpty(json)) {
            return;
        }
        try {
            JSONObject object = new JSONObject(json);
            String title = object.optString("title");
            String type = object.optString("type");
            final String taskId = object.optString("taskId");
            String buttonTxt = object.optString("butWord");
            final String adPosition = object.optString("adPosition");
            final String setId = object.optString("setId");
            final String groupId = object.optString("groupId");
            String givingType = object.optString("givingType");
            CellRechargeBean bean = null;
            try {
                JSONObject popupJson = object.optJSONObject("signPopupOper");
                if (popupJson != null) {
                    bean = new CellRechargeBean();
                    bean.parse(popupJson);
                }
            } catch (Exception e) {

            }
            if (TextUtils.equals("1", type)) {
                showAdDialog(mActivity, taskId, title, buttonTxt, "sign", bean, new f0.b(setId, groupId, "sign_calendar"), givingType);
            } else if (TextUtils.equals("2", type)) {
                showAdDialog(mActivity, taskId, title, buttonTxt, "sign_task", bean, new f0.b(setId, groupId, "sign_task"), givingType);
            } else if (TextUtils.equals("3", type)) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showSignTaskADVideo("sign_task", taskId, adPosition, new f0.b(setId, groupId, "sign_task"));
                    }
                });
            } else if (TextUtils.equals("4", type)) {
                if (!com.dz.ad.a.a().isAdAvailableByPosition(11)) {
                    return;
                }
                showAdDialog(mActivity, taskId, title, buttonTxt, "sign_replay", bean, new f0.b(setId, groupId, "sign_task"), givingType);
                i1_2.G2().c7("");
            } else if (TextUtils.equals("5", type)) {
                showAdDialog(mActivity, taskId, title, buttonTxt, "sign_set", bean, new f0.b(setId, groupId, "sign_task"), givingType);
            } else if (TextUtils.equals("6", type)) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showSignTaskADVideo("un_box", taskId, adPosition, new f0.b(setId, groupId, "sign_task"));
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setOnPageInfoListener(PageInfoListener listener) {
        this.mOnPageInfoListener = listener;
    }

    public void setOnReceiveCallLongClickListener(ReceiveLongClickListener listener) {
        this.receiveLongClickListener = listener;
    }

    public void setOnRefreshListener(RefreshListener listener) {
        this.mOnRefreshListener = listener;
    }


    public void setOnReadyListener(ReadyListener listener) {
        this.onReadyListener = listener;
    }

    public void setOnViewClickListener(ViewClickListener listener) {
        this.mOnViewClickListener = listener;
    }

    public void pause() {
        if (mWebView != null) {
            mWebView.onPause();
        }
    }

    public void resume() {
        if (mWebView != null) {
            mWebView.onResume();
        }
    }

    public void setUrlTitle(String documentTitle) {
        this.documentTitle = documentTitle;
    }

    public interface ViewClickListener {
        void onClick();
    }

    public interface RefreshListener {
        void onRefresh();
    }

    public interface ReceiveLongClickListener {
        void onReceive(boolean isReceive);
    }

    public interface ReadyListener {
        void onReady();
    }

    public interface PageInfoListener {
        public void onPageInfo(String contentId, String contentName, String contentPos, String contentType);
    }
}
