package com.tormedex.net;
import android.app.Activity;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import androidx.fragment.app.Fragment;

import com.dianzhong.fhjc.R;
import com.dz.lib.utils.ALog;
import com.tormedex.activity.CenterDetailActivity;
import com.tormedex.activity.store.CommonTwoLevelActivity;
import com.tormedex.dialog.DialogLoading;
import com.tormedex.event.EventBusUtils;
import com.tormedex.event.EventMessage;
import com.tormedex.fragment.main.MainSignFragment;
import com.tormedex.functions.coupon.ui.ShareCouponsActivity;
import com.tormedex.pay.Listener;
import com.tormedex.recharge.RechargeObserver;
import com.dzrecharge.constant.RechargeAction;
import com.dzrecharge.constant.RechargeMsgResult;
import com.iss.app.AbsDialog;
import i2.a2_2;
import i2.h0_2;
import i2.i1_2;
import i2.s0_2;
import i2.z1_2;
import java.util.HashMap;
import java.util.Map;

import m1.e_2;

import o1.f_2;
import org.json.JSONException;
import org.json.JSONObject;

import u1.x1_2;

import v1.a;

import z7.c_2;

public class WebManager extends a {
    public final int defaultStartTime = 5;
    /**
     * 数据来源方法
     */
    private String uFrom = "";
    public Activity mActivity;

    public Fragment mFragment;

    public WebView mWebView;


    public AbsDialog mAbsDialog;
    private String webFrom;
    private float mPercent = -10.0f;
    public boolean isSignInNOtify = false;

    public WebManager(Activity mActivity, WebView mWebView, AbsDialog absDialog, String webFrom) {
        this.mActivity = mActivity;
        this.mWebView = mWebView;
        this.webFrom = webFrom;
        this.mAbsDialog = absDialog;
        disableAccessibility(mActivity);
    }

    public WebManager(Activity mActivity, WebView mWebView, String uFrom, String webFrom) {
        this.mActivity = mActivity;
        this.mWebView = mWebView;
        this.uFrom = uFrom;
        this.webFrom = webFrom;
        disableAccessibility(mActivity);
    }

    public WebManager(Activity mActivity, WebView mWebView, String uFrom) {
        this.mActivity = mActivity;
        this.mWebView = mWebView;
        this.uFrom = uFrom;
        disableAccessibility(mActivity);
    }

    public WebManager(Fragment mFragment, WebView mWebView) {
        this.mFragment = mFragment;
        this.mWebView = mWebView;
        this.mActivity = mFragment.getActivity();
        disableAccessibility(this.mActivity);
    }

    @JavascriptInterface
    public void toOpenSuperVip(final String contentJSON) {
        if (!s0_2.a(u.a.b())) {
            c_2.s(R.string.net_work_notuse);
            return;
        }
        if (mActivity == null) {
            return;
        }
        final JSONObject jsonObjectBtn = optJSONObject(contentJSON);
        if (jsonObjectBtn == null) {
            return;
        }
        final String rechargeId = jsonObjectBtn.optString("id");
        final String type = jsonObjectBtn.optString("type");
        final String amount = jsonObjectBtn.optString("amount");
        final String title = jsonObjectBtn.optString("money_name");
        final String contentExt = jsonObjectBtn.optString("extend");
        final String planId = jsonObjectBtn.optString("plan_id");
        final String set_id = jsonObjectBtn.optString("set_id");
        final String group_id = jsonObjectBtn.optString("group_id");

        final String ext = "17";
        dzLogRechargeClick(amount, ext);
        final DialogLoading loading = new DialogLoading(mActivity);
        loading.setCancelable(false);
        loading.setCanceledOnTouchOutside(false);
        loading.c(mActivity.getString(R.string.dialog_isLoading));
        loading.show();
        HashMap<String, String> rechargeParams = n1.a.y().x().s(mActivity, "", null, null);
        rechargeParams.put(RechargeMsgResult.s, rechargeId);
        rechargeParams.put(RechargeMsgResult.v, type);
        rechargeParams.put(RechargeMsgResult.u, title);
        rechargeParams.put("extend", contentExt);
        rechargeParams.put("plan_id", planId);
        if (TextUtils.isEmpty(rechargeParams.get(RechargeMsgResult.g))) {
            rechargeParams.put(RechargeMsgResult.g, i1_2.H2(u.a.b()).r2());
        }

        final RechargeObserver rechargeObserver = new RechargeObserver(mActivity, new Listener() {
            @Override
            public void onStatusChange(int status, Map<String, String> map) {
                String msg = map.get("status_change_msg");
                if (i4.f_2.e(type)) {
                    loading.c(msg);
                } else {
                    loading.d(msg, 1000 * 60);
                }
            }

            @Override
            public void onFail(Map mapParams) {
                if (mapParams == null) {
                    return;
                }
                String msg = u3.a.a(mapParams);
                if (!TextUtils.isEmpty(msg)) {
                    ALog.d("VipPresenter:::onFail:" + mapParams.toString());
                }
                d2.n_2.a(mActivity, null, mapParams, 1, "充值:开通超级VIP");
                dismissDialog(loading);

                if (!TextUtils.isEmpty((String) mapParams.get("recharge_order_num")) && !TextUtils.isEmpty((String) mapParams.get("recharge_status")) && !TextUtils.equals((String) mapParams.get("recharge_status"), "6")) {
                    dzLogRechargeResult(type, "3", ext, "", mapParams);
                }

                c_2.t(msg);
            }

            @Override
            public void onRechargeStatus(int status, Map<String, String> mapParams) {
                dealOnRechargeStatus(loading, status, mapParams, type, ext);
                ALog.d("VipPresenter:::onRechargeStatus status:" + status);
            }

            @Override
            public void onSuccess(int status, Map map) {
                i1_2.H2(mActivity).E6();
                dzLogRechargeResult(type, "1", ext, "", map);
                z1_2.d(true, (String) map.get("recharge_order_num"), loading);
            }
        }, RechargeAction.RECHARGE);

        HashMap<String, String> ghLogParams = getGhLogParams(set_id, group_id);
        ghLogParams.put("ext", ext);
        rechargeParams.put("recharge_gh_paramss", e_2.a(ghLogParams));
        p3.a.b().a(mActivity, rechargeParams, RechargeAction.RECHARGE.ordinal(), rechargeObserver);
    }


    @JavascriptInterface
    public void toOpenVip(final String contentJSON) {
        if (!s0_2.a(u.a.b())) {
            c_2.s(R.string.net_work_notuse);
            return;
        }
        if (mActivity == null) {
            return;
        }
        final JSONObject jsonObjectBtn = optJSONObject(contentJSON);
        if (jsonObjectBtn == null) {
            return;
        }
        final String rechargeId = jsonObjectBtn.optString("id");
        final String amount = jsonObjectBtn.optString("amount");
        final String title = jsonObjectBtn.optString("money_name");
        final String contentExt = jsonObjectBtn.optString("extend");
        final String planId = jsonObjectBtn.optString("plan_id");
        final String set_id = jsonObjectBtn.optString("set_id");
        final String group_id = jsonObjectBtn.optString("group_id");
        final String type = jsonObjectBtn.optString("type");

        final String ext = "17";
        dzLogRechargeClick(amount, ext);
        final DialogLoading loading = new DialogLoading(mActivity);
        loading.setCancelable(false);
        loading.setCanceledOnTouchOutside(false);
        loading.c(mActivity.getString(R.string.dialog_isLoading));
        loading.show();
        HashMap<String, String> rechargeParams = n1.a.y().x().s(mActivity, "", null, null);
        rechargeParams.put(RechargeMsgResult.s, rechargeId);
        rechargeParams.put(RechargeMsgResult.v, type);
        rechargeParams.put(RechargeMsgResult.u, title);
        rechargeParams.put("extend", contentExt);
        rechargeParams.put("plan_id", planId);
        if (TextUtils.isEmpty(rechargeParams.get(RechargeMsgResult.g))) {
            rechargeParams.put(RechargeMsgResult.g, i1_2.H2(u.a.b()).r2());
        }

        final RechargeObserver rechargeObserver = new RechargeObserver(mActivity, new Listener() {
            @Override
            public void onSuccess(int status, Map map) {
                i1_2.H2(mActivity).E6();
                dzLogRechargeResult(type, "1", ext, "", map);
                z1_2.d(false, (String) map.get("recharge_order_num"), loading);
            }

            @Override
            public void onFail(Map mapParams) {
                if (mapParams == null) {
                    return;
                }
                String msg = u3.a.a(mapParams);
                if (!TextUtils.isEmpty(msg)) {
                    ALog.d("VipPresenter:::onFail:" + mapParams.toString());
                }
                d2.n_2.a(mActivity, null, mapParams, 1, "充值:开通超级VIP");
                dismissDialog(loading);

                if (!TextUtils.isEmpty((String) mapParams.get("recharge_order_num")) && !TextUtils.isEmpty((String) mapParams.get("recharge_status")) && !TextUtils.equals((String) mapParams.get("recharge_status"), "6")) {
                    dzLogRechargeResult(type, "3", ext, "", mapParams);
                }

                c_2.t(msg);
            }

            @Override
            public void onStatusChange(int status, Map<String, String> map) {
                String msg = map.get("status_change_msg");
                if (i4.f_2.e(type)) {
                    loading.c(msg);
                } else {
                    loading.d(msg, 1000 * 60);
                }
            }

            @Override
            public void onRechargeStatus(int status, Map<String, String> mapParams) {
                dealOnRechargeStatus(loading, status, mapParams, type, ext);
                ALog.d("VipPresenter:::onRechargeStatus status:" + status);
            }

        }, RechargeAction.RECHARGE);

        HashMap<String, String> ghLogParams = getGhLogParams(set_id, group_id);
        ghLogParams.put("ext", ext);
        rechargeParams.put("recharge_gh_paramss", e_2.a(ghLogParams));
        p3.a.b().a(mActivity, rechargeParams, RechargeAction.RECHARGE.ordinal(), rechargeObserver);
    }


    @JavascriptInterface
    public void toRechargeListWithLottery(String json) {
        onViewClick();
        ALog.c("WebManager", "(toRechargeListWithLottery) json:" + json);
        final JSONObject jsonObject = optJSONObject(json);
        if (jsonObject != null) {
            String title = jsonObject.optString("title");
            String rechargeId = jsonObject.optString("rechargeId");
            String rechargeNum = jsonObject.optString("rechargeNum");
            String lotteryNum = jsonObject.optString("lotteryNum");
            String payNum = jsonObject.optString("payNum");
            String rechargetype = jsonObject.optString("rechargetype");

            HashMap<String, String> map = new HashMap<>();
            map.put("title", title);
            map.put("rechargeId", rechargeId);
            map.put("rechargeNum", rechargeNum);
            map.put("lotteryNum", lotteryNum);
            map.put("payNum", payNum);
            map.put("rechargetype", rechargetype);


            Listener listener = new Listener() {
                @Override
                public void onSuccess(int status, Map<String, String> map) {
                    ALog.p("抽奖充值活动充值成功");
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = (JSONObject) new JSONObject().put("isSuccess", 1);
                    } catch (Exception e) {
                        // ignored, an empty result is sent instead
                    }
                    String result;
                    if (jsonObject != null) {
                        result = jsonObject.toString();
                    } else {
                        result = "";
                    }
                    a2_2.a(mActivity, mWebView, "javascript:window.callbackAfterRecharge(" + result + ")");
                    EventBusUtils.sendMessage(new EventMessage(0, "type_recharge_lottery_success", null));
                }

                @Override
                public void onFail(Map<String, String> map) {
                    ALog.p("抽奖充值活动充值失败");
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = (JSONObject) new JSONObject().put("isSuccess", 0);
                    } catch (Exception e) {
                        // ignored, an empty result is sent instead
                    }
                    String result;
                    if (jsonObject != null) {
                        result = jsonObject.toString();
                    } else {
                        result = "";
                    }
                    a2_2.a(mActivity, mWebView, "javascript:window.callbackAfterRecharge(" + result + ")");
                }
            };

            x1_2.s0(mActivity, listener, o1.e_2.q, "抽奖活动", RechargeAction.RECHARGE.ordinal(), map, "", null, "", 1);
        }
    }

    @JavascriptInterface
    @Override
    public void toRechargeWithCoupon(String json) {
        onViewClick();
        String rechargeId = "";
        final JSONObject jsonObjectBtn = optJSONObject(json);
        if (jsonObjectBtn != null) {
            rechargeId = jsonObjectBtn.optString("id");
        }
        x1_2.o0(mActivity, null, o1.e_2.p, "", RechargeAction.RECHARGE.ordinal(), null, null, null, null, rechargeId);
    }

    @JavascriptInterface
    public void toShareCoupons(String json) {
        if (mActivity != null) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ShareCouponsActivity.launch(mActivity);
                }
            });
        }

    }

    @JavascriptInterface
    public void toStoreLmPage(final String json) {
        if (mActivity != null) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ALog.c("WebManager", "(openChannelPage) json:" + json);
                    JSONObject jsonObject = optJSONObject(json);
                    if (jsonObject != null) {
                        String channelId = jsonObject.optString("id");
                        String channelName = jsonObject.optString("title");
                        CommonTwoLevelActivity.launch(mActivity, channelName, channelId);
                    }
                }
            });
        }
    }

    @Override
    @JavascriptInterface
    public void showRightTitle(final String json) {
        ALog.c("WebManager", "showRightTitle:" + json);
        m1.c_2.c(new Runnable() {
            @Override
            public void run() {
                final JSONObject jsonObject = optJSONObject(json);
                if (jsonObject != null) {
                    String title = jsonObject.optString("title");
                    int type = jsonObject.optInt("type");
                    if (!TextUtils.isEmpty(title) && mActivity != null && mActivity instanceof CenterDetailActivity) {
                        ((CenterDetailActivity) mActivity).showRightTitle(title, type);
                    }
                    if (!TextUtils.isEmpty(title) && mFragment instanceof MainSignFragment) {
                        ((MainSignFragment) mFragment).y1(title, type);
                    }
                }
            }
        });
    }

    @Override
    @JavascriptInterface
    public void toAmountRecharge(String json) {
        toAmountRecharge(json, null);
    }

    @Override
    @JavascriptInterface
    public void toastAlone(final String json) {
        if (mActivity != null) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!TextUtils.isEmpty(json)) {
                        try {
                            ALog.b("toastAlone:" + json);
                            JSONObject jo = new JSONObject(json);
                            String msg = jo.optString("msg");
                            c_2.t(msg);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }


    @JavascriptInterface
    public void uploadUserBirthday() {
        if (mActivity != null && mActivity instanceof CenterDetailActivity) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new l0.n_2(mActivity).show();
                }
            });
        }
        if (mFragment instanceof MainSignFragment) {
            mFragment.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new l0.n_2(mFragment.getActivity()).show();
                }
            });
        }
    }

    @JavascriptInterface
    public void webViewFullScreen(String json) {
        if (mActivity == null) {
            return;
        }
        final JSONObject jsonObject = optJSONObject(json);
        if (jsonObject == null) {
            return;
        }
        boolean hideTitle = jsonObject.optBoolean("hideTitle", true);
        boolean statusFontDark = jsonObject.optBoolean("statusFontDark", true);

        if (mActivity instanceof CenterDetailActivity) {
            CenterDetailActivity activity = (CenterDetailActivity) mActivity;
            activity.webViewFullScreen(hideTitle, statusFontDark);
        }

        int statusBarHeight = i2.p_2.Q(mActivity);
        a2_2.a(mActivity, mWebView, "javascript:window.getStatusBarHeightCallback(" + statusBarHeight + ")");
    }

    public void loadJS(final String path, final String... params) {
        m1.c_2.c(new Runnable() {
            @Override
            public void run() {
                if (mWebView != null) {
                    String url = h0_2.b(path, params);
                    a2_2.a(mActivity, mWebView, url);
                }
            }
        });
    }

    public void logAdEvent(String event, int index, String type, String bid, f0.b callBack) {
        if (bid == null) {
            return;
        }
        o1.a.r().w(bid, type, event, String.valueOf(index), "4", "", callBack);
    }

    private void dismissDialog(DialogLoading loading) {
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
    }

    private void dzLogRechargeResult(String cztype, String result, String ext, String viptype, Map<String, String> map) {
        o1.c_2.E(cztype, result, map, 2);
        if (map == null) return;
        String czcode = "";
        String orderid = "";
        String errdes = "";
        try {
            czcode = getEmptyString(map.get("err_code"));
            orderid = getEmptyString(map.get("recharge_order_num"));
            errdes = getEmptyString(map.get("errdes") + ":" + map.get("more_desc"));
            HashMap<String, String> paramMap = new HashMap<>();
            paramMap.put("cztype", cztype);
            paramMap.put("result", result);
            paramMap.put("czcode", czcode);
            paramMap.put("orderid", orderid);
            paramMap.put("desc", errdes);
            paramMap.put("bid", "");
            paramMap.put("ext", ext);
            paramMap.put("viptype", viptype);

            HashMap<String, String> clickParamLog = o1.b.c(paramMap);
            if ("1".equals(result)) {
                f_2.onEvent("cz_success");
            }
            o1.a.r().y("czjg", clickParamLog, "");
        } catch (Exception e) {
            ALog.I(e);
        }

    }

    @JavascriptInterface
    public boolean isShowDoTask() {
        return false;
    }

    public interface j2_2 {
        void a(String goBackMills, String duration, String readMills, String actionLog);
    }

    public interface k2_2 {
        void a();
    }

    public interface l2_2 {
        void onReceive(boolean show);
    }

    public interface m2_2 {
        void a();
    }

    public interface n2_2 {
        void onClick();
    }

}
