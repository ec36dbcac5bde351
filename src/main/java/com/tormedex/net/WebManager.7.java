package com.tormedex.net;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dianzhong.fhjc.R;
import com.dz.lib.utils.ALog;
import com.tormedex.activity.CenterDetailActivity;
import com.tormedex.activity.LoginActivity;
import com.tormedex.activity.Main2Activity;
import com.tormedex.bean.MainTabBean;
import com.tormedex.dialog.DialogLoading;
import com.tormedex.event.EventBusUtils;
import com.tormedex.fragment.main.MainSignFragment;
import com.tormedex.pay.Listener;
import com.tormedex.pay.mapping.UtilDzpay;
import com.tormedex.recharge.RechargeObserver;
import com.dzrecharge.constant.RechargeAction;
import com.dzrecharge.constant.RechargeMsgResult;
import com.iss.app.AbsDialog;
import com.iss.app.IssActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import i2.a1_2;
import i2.a2_2;
import i2.i1_2;
import i2.l0_2;
import i2.l_2;
import i2.s0_2;
import java.util.HashMap;
import java.util.Map;

import l0.e0_2;

import m1.e_2;

import o1.f_2;
import org.json.JSONException;
import org.json.JSONObject;

import v1.a;

import z7.c_2;

public class WebManager extends a {
    public AbsDialog mLoadingDialog;
    public Activity mActivity;
    public Fragment mFragment;
    private e0_2 signAwardSetDialog;
    public WebView mWebView;

    @JavascriptInterface
    public void showAdVideo(String param) {
        try {
            JSONObject jsonObject = new JSONObject(param);
            String module = jsonObject.optString("module");
            String completeCallback = jsonObject.optString("completeCallback");
            String closeCallback = jsonObject.optString("closeCallback");
            if (com.dz.ad.config.a.l()) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showAd(module, completeCallback, closeCallback);
                    }
                });
            } else {
                WebView webView = this.mWebView;
                webView.loadUrl(closeCallback);
                SensorsDataAutoTrackHelper.loadUrl2(webView, closeCallback);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void showAwardSetDialog() {
        if(mActivity == null){
            return;
        }
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                FragmentManager fragmentManager = ((IssActivity) mActivity).getSupportFragmentManager();
                if (signAwardSetDialog == null) {
                    signAwardSetDialog = e0_2.O0(fragmentManager);
                    signAwardSetDialog.U0(new e0_2.d_2() {
                        @Override
                        public void a() {
                            if(mActivity == null){
                                return;
                            }
                            if(mFragment instanceof MainSignFragment){
                                ((MainSignFragment)mFragment).v1(false);
                            }
                        }

                        @Override
                        public void b() {
                            if(mActivity == null){
                                return;
                            }
                            if(mFragment instanceof MainSignFragment){
                                ((MainSignFragment)mFragment).v1(true);
                                ((MainSignFragment)mFragment).t1();
                            }
                            if(mActivity instanceof CenterDetailActivity){
                                ((CenterDetailActivity)mActivity).resetParams();
                            }
                        }
                    });
                } else {
                    signAwardSetDialog.X0(fragmentManager);
                }
            }
        });
    }

    @JavascriptInterface
    public void showRewardVideoAd(String param) {
        m1.c_2.c(new Runnable() {
            @Override
            public void run() {
                showRewardVideoAdOnMainThread(param);
            }
        });
    }

    @Override
    @JavascriptInterface
    public void showRightTitle(String rightTitle, String adRewardClick) {
        ALog.c("WebManager", "showRightTitle:" + adRewardClick);
        m1.c_2.c(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(rightTitle)) {
                    if (mActivity != null && mActivity instanceof CenterDetailActivity) {
                        ((CenterDetailActivity) mActivity).showRightTitle(rightTitle, adRewardClick);
                    }
                }
                if (!TextUtils.isEmpty(rightTitle)) {
                    if(mFragment instanceof MainSignFragment){
                        ((MainSignFragment) mFragment).z1(rightTitle, adRewardClick);
                    }
                }
            }
        });
    }

    @JavascriptInterface
    public void showShare(final String json) {
        if(mActivity != null){
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    shareXSPToWX(json,0);
                }
            });
        }
    }

    /**
     * 签到结果回传
     *
     * @param json 参数
     */
    @JavascriptInterface
    public void signInResult(String json) {
        JSONObject jObject = optJSONObject(json);
        if (jObject != null) {
            String actType = jObject.optString("act_type");
            String taskType = jObject.optString("task_type");
            String taskName = jObject.optString("task_name");
            String voucher = jObject.optString("voucher");
            String exp = jObject.optString("exp");
            String isSuccess = jObject.optString("is_success");
            String adVideoStep = jObject.optString("ad_video_step");
            String taskId = jObject.optString("task_id");

            f_2.h1(actType, taskType, taskName, voucher, exp, isSuccess,
                    taskId, adVideoStep);
        }
    }


    /**
     * 签到页面显示广告视频
     *
     * @param actType   活动类型
     * @param taskId    任务id
     * @param positionStr 位置id
     * @param callback  ads回调
     */

    public void showSignTaskADVideo(final String actType, final String taskId, final String positionStr,
                                       final f0.b callback) {

        if (!s0_2.a(mActivity)) {
            c_2.t("网络异常请检查网络！");
            return;
        }
        int position = 19;
        try{
            position = Integer.valueOf(positionStr);
        }catch (Exception e){
        }
        if(!com.dz.ad.a.a().isSupportAdByPosition(position)){
            c_2.t("暂无可播放的视频,请稍后重试！");
            f_2.m0("position"+position,"未匹配到位置"+position+"对应的广告位id");
            return;
        }

        if (mLoadingDialog == null) {
            mLoadingDialog = new DialogLoading(mActivity);
        }
        mLoadingDialog.show();

        WebManager$a2 webManager$a2 = new WebManager$a2(this, callback, taskId, actType);

        l_2.D(mActivity, position, webManager$a2);
        c_2.n("完整看完30秒短视频，可获得奖励");
        i1_2.G2().c7(taskId);
    }

    @JavascriptInterface
    public void signShowAdVideo(String json) {
        if (TextUtils.isEmpty(json)) {
            return;
        }
        try {
            JSONObject params = new JSONObject(json);
            String adCode = params.optString("adCode");
            String activityId = params.optString("activityId");
            if (TextUtils.isEmpty(adCode) || TextUtils.isEmpty(activityId)) {
                c_2.n("id为空");
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    @JavascriptInterface
    public void toAmountRecharge(String json, String successMsg) {
        onViewClick();
        ALog.c("WebManager", "(toAmountRecharge) json:" + json);
        if (mActivity == null) {
            return;
        }
        if(tooFast())return;
        JSONObject params = optJSONObject(json);
        if (null == params) {
            return;
        }
        m1.c_2.c(new Runnable() {
            @Override
            public void run() {
                int needCallBack = params.optInt("needCallBack");
                final String id = params.optString("id");
                final String couponId = params.optString("couponId");
                final String type = params.optString("type");
                if (UtilDzpay.getDefault().getSetting(mActivity, 256) != 0) {
                    ALog.l(" recharge_way = " + type);
                    boolean rechargeEnvInvalid = a1_2.l(mActivity, type);
                    ALog.l("rechargeEnvInvalid = " + rechargeEnvInvalid);
                    if (rechargeEnvInvalid) {
                        return;
                    }
                }
                final String amount = params.optString("amount");
                final String setId = params.optString("set_id");
                final String groupId = params.optString("group_id");
                final String preOrderId = params.optString("pre_order_id");

                dzLogRechargeClick(amount, "7");
                final DialogLoading loadingDialog = new DialogLoading(mActivity);
                loadingDialog.setCancelable(false);
                loadingDialog.setCanceledOnTouchOutside(false);
                loadingDialog.c(mActivity.getString(R.string.dialog_isLoading));
                loadingDialog.show();

                final HashMap rechargeParams = n1.a.y().x().s(mActivity, "", null, null);
                rechargeParams.put(RechargeMsgResult.s, id);
                rechargeParams.put(RechargeMsgResult.v, type);
                rechargeParams.put(RechargeMsgResult.u, amount);
                if (!TextUtils.isEmpty(couponId)) {
                    rechargeParams.put(RechargeMsgResult.t, couponId);
                }
                boolean hasPreOrder = false;
                if (!TextUtils.isEmpty(preOrderId)) {
                    rechargeParams.put("pre_order_id", preOrderId);
                    hasPreOrder = true;
                }

                final String scene = hasPreOrder ? "18" : "7";
                if (hasPreOrder) {
                    EventBusUtils.sendMessage(410015, "RechargeListActivity",null);
                }

                final boolean finalHasPreOrder = hasPreOrder;
                Listener listener = new Listener() {

                    @Override
                    public void onSuccess(int paySource, Map map) {
                        i1_2.H2(mActivity).E6();
                        setUserRemain(map);
                        dzLogRechargeResult(finalHasPreOrder,type,"1", map);
                        dismissDialog(loadingDialog);

                        JSONObject result = null;
                        try {
                            result = new JSONObject();
                            result.put("isSuccess", 1);
                            if(map != null && !TextUtils.isEmpty((String) map.get("recharge_this_time_sum"))){
                                result.put("rechargeKdNum", (String) map.get("recharge_this_time_sum"));
                                if(!TextUtils.isEmpty((String) map.get("recharge_this_time_vouchers_sum"))){
                                    result.put("rechargeVouchersNum", (String) map.get("recharge_this_time_vouchers_sum"));
                                }
                            }
                        } catch (Exception e) {

                        }
                        String resultStr = result != null ? result.toString() : "";

                        boolean falgCompletePay = checkRechargeCompleteUrl(map);

                        if (needCallBack == 1) {
                            a2_2.a(mActivity, mWebView, "javascript:window.callbackAfterRecharge(" + resultStr + ")");
                        } else {
                            if (!falgCompletePay) {
                                c_2.t(TextUtils.isEmpty(successMsg) ? (u.a.b().getResources().getString(R.string.congratulations_on_your_recharge_success)) : successMsg);
                            }
                        }
                        EventBusUtils.sendMessage(10017, null, null);

                        Bundle bundle = new Bundle();
                        bundle.putSerializable("rechargeParams", rechargeParams);
                        EventBusUtils.sendMessage(81111121, "", bundle);
                    }

                    @Override
                    public void onFail(Map map) {
                        if (map == null) {
                            return;
                        }

                        if (needCallBack == 1) {
                            JSONObject result = null;
                            try {
                                result = new JSONObject();
                                result.put("isSuccess", 0);
                                result.put("msg", u3.a.a(map));
                            } catch (Exception e) {

                            }
                            String resultStr = result != null ? result.toString() : "";
                            a2_2.a(mActivity, mWebView, "javascript:window.callbackAfterRecharge(" + resultStr + ")");
                        } else {
                            c_2.t(u3.a.a(map));
                        }
                        if (!TextUtils.isEmpty(u3.a.a(map))) {
                            ALog.j("RechargeListActivity:onFail:" + map.toString());
                        }
                        d2.n_2.a(mActivity, null, map, 1, "充值:来源活动");
                        dismissDialog(loadingDialog);
                        if (!TextUtils.isEmpty((String) map.get("recharge_order_num")) && !TextUtils.isEmpty((String) map.get("recharge_status")) && !TextUtils.equals((String) map.get("recharge_status"), "6")) {
                            dzLogRechargeResult(type, "3", scene,"",map);
                        }
                    }

                    @Override
                    public void onStatusChange(int status, Map<String, String> map) {
                        String failMsg = map.get("status_change_msg");

                        if(i4.f_2.e(type)){
                            loadingDialog.c(failMsg);
                        }
                    }

                    @Override
                    public void onRechargeStatus(int code, final Map<String, String> map) {
                        ALog.m("WebManager onRechargeStatus status:" + code);
                        dealOnRechargeStatus(loadingDialog, code, map, type, scene);
                    }
                };
                RechargeAction rechargeAction = RechargeAction.RECHARGE;
                RechargeObserver rechargeObserver = new RechargeObserver(mActivity, listener, rechargeAction);
                HashMap<String,String> extMap = getGhLogParams(setId, groupId);
                extMap.put("ext", "7");
                String recharge_gh_paramss = e_2.a(extMap);
                rechargeParams.put("recharge_gh_paramss", recharge_gh_paramss);
                p3.a.b().a(mActivity, rechargeParams, rechargeAction.ordinal(), rechargeObserver);

            }
        });

    }


    @JavascriptInterface
    public void toAttentOfficialAccounts(final String json) {
        if(mActivity == null){
            return ;
        }
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                JSONObject params = optJSONObject(json);
                if (null != params) {
                    String url = params.optString("url");
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(url);
                    intent.setData(content_url);
                    mActivity.startActivity(intent);
                }
                if(mActivity instanceof CenterDetailActivity){
                    ((CenterDetailActivity)mActivity).changeReloadStatus(true, "9");
                }
                if(mFragment instanceof MainSignFragment){
                    ((MainSignFragment)mFragment).d1(true, "9");
                }

            }
        });

    }

    @Override
    @JavascriptInterface
    public void toLogin(String json) {
        if(mActivity == null){
            return ;
        }
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(mActivity, LoginActivity.class);
                intent.putExtra("is_force_login", true);
                mActivity.startActivity(intent);
            }
        });
    }

    /**
     * 批量购买章节
     *
     * @param json 参数
     */
    @JavascriptInterface
    public void toLotOrderPay(String json) {
        try {
            RechargeAction action = RechargeAction.PAY;
            JSONObject jObject = new JSONObject(json);
            String totalPrice = jObject.optString("total_price");
            String afterNum = jObject.optString("after_num");
            String discountPrice = jObject.optString("discount_price");
            String discountRate = jObject.optString("discount_rate");
            String actLevel = jObject.optString("watch_point_level");
            final String bookId = jObject.optString("book_id");
            final String chapterId = jObject.optString("chapter_id");
            final String sourceFrom = jObject.optString("source_from");
            final String flag = jObject.optString("flag");
            final String orderPath = o1.a.r().t() + "_webView";
            final DialogLoading loadingDialog = new DialogLoading(mActivity);
            loadingDialog.setCancelable(false);
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.c(mActivity.getString(R.string.dialog_isLoading));
            loadingDialog.show();


            HashMap map = new HashMap<>();
            map.put("bookId", bookId);
            map.put("chapterId", chapterId);
            map.put("read_action", "4");
            map.put(RechargeMsgResult.g, i1_2.H2(u.a.b()).r2());
            map.put("totalPrice", totalPrice);
            map.put("afterNum", afterNum + "");
            map.put("discountPrice", discountPrice);
            map.put("discountRate", discountRate);
            map.put("order_path", orderPath);
            map.put("source_from", sourceFrom);
            map.put("flag", flag);
            map.put("order_direct", "true");

            Listener listener = new Listener() {

                @Override
                public void onFail(Map map) {
                    dismissDialog("");
                    dismissDialog(loadingDialog);
                    if (TextUtils.equals("余额不足", u3.a.a(map))) {
                        map.put("errdes", "");
                        c_2.n("已充值金额不足支付需订购章节");
                    }
                }

                @Override
                public void onSuccess(int code, Map map) {
                    dismissDialog(loadingDialog);
                    c_2.n("批量购买章节成功");
                    HashMap statParams = new HashMap<>();
                    statParams.put(RechargeMsgResult.g, i1_2.H2(mActivity).r2());
                    statParams.put("totalPrice", totalPrice);
                    statParams.put("afterNum", afterNum + "");
                    statParams.put("discountPrice", discountPrice);
                    statParams.put("discountRate", discountRate);
                    statParams.put("order_path", orderPath);
                    statParams.put("order_direct", "true");
                    statParams.put("act_level", actLevel + "");
                    statParams.put("order_type", sourceFrom);
                    statParams.put("order_from", "1");
                    o1.a.r().y("order_success", statParams, null);
                    f_2.C0(map, bookId, chapterId, -1, 2);
                    if (map.containsKey("recharge_list_json")) {
                        lotOrderSuccessByAct(mActivity, bookId, chapterId, (String) map.get("recharge_list_json"));
                    }
                    dismissDialog("");
                }
            };

            p3.a.b().a(mActivity, map, action.ordinal(), new RechargeObserver(mActivity, listener, action));
        } catch (JSONException e) {
            e.printStackTrace();
            dismissDialog("");
        }
    }


    @Override
    @JavascriptInterface
    public void toMainTab(final String json) {
        if(mActivity != null){
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ALog.c("WebManager", "(toMainTab) json:" + json);
                    if (mActivity == null) {
                        return;
                    }
                    if(tooFast())return;
                    MainTabBean mainTabBean;
                    try {
                        if (TextUtils.isEmpty(json)) {
                            return;
                        }
                        JSONObject params = new JSONObject(json);
                        String tabName = params.optString("tabName");

                        if (TextUtils.isEmpty(tabName)) {
                            return;
                        }

                        mainTabBean = l0_2.g().f(tabName);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        return;
                    }
                    try {
                        if (mainTabBean != null && mainTabBean.index < l0_2.g().h().size()) {
                            Main2Activity.launch(mActivity, mainTabBean.index);
                        }
                    } catch (Throwable e) {
                    }
                }
            });
        }

    }

    /**
     * 多章订购去充值
     *
     * @param param 参数
     */
    @Override
    @JavascriptInterface
    public void toMoreChapterOrderAmountRecharge(String param) {
        onViewClick();
        Bundle bundle = new Bundle();
        bundle.putString("param", param);
        EventBusUtils.sendMessage(410019, "type_more_chapter_order", bundle);
    }
}
