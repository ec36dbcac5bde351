package com.tormedex.net;
import android.app.Activity;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import androidx.fragment.app.Fragment;

import com.dianzhong.fhjc.R;
import com.dz.lib.utils.ALog;
import com.tormedex.activity.CenterDetailActivity;
import com.tormedex.activity.FreeAreaActivity;
import com.tormedex.activity.RankTopActivity;
import com.tormedex.activity.SpecialOfferBookActivity;
import com.tormedex.activity.comment.BookCommentPersonCenterActivity;
import com.tormedex.activity.detail.BookDetailActivity;
import com.tormedex.activity.person.CloudBookShelfActivity;
import com.tormedex.activity.person.ConsumeBookSumActivity;
import com.tormedex.activity.person.PersonAccountActivity;
import com.tormedex.activity.person.PersonFeedBackActivity;
import com.tormedex.activity.person.RechargeRecordActivity;
import com.tormedex.activity.store.CommonStorePageActivity;
import com.tormedex.database.bean.BookInfo;
import com.tormedex.database.bean.CatelogInfo;
import com.tormedex.fragment.main.MainSignFragment;
import com.tormedex.pay.Listener;
import com.dzorder.netbean.PayLotOrderBeanInfo;
import com.dzrecharge.constant.RechargeAction;
import i2.g0_2;
import i2.i1_2;
import i2.t1_2;
import i2.u1_2;
import java.util.HashMap;
import java.util.Map;
import l0.w;
import m1.g_2;

import o1.f_2;
import org.json.JSONException;
import org.json.JSONObject;
import u1.x1_2;

import v1.a;

import z7.c_2;

public class WebManager extends a {
    public Activity mActivity;

    public Fragment mFragment;

    /**
     * Set to true by openNotify; nothing in this class clears it.
     */
    public boolean isSignInNOtify;

    private String uFrom = "";

    private n2_2 mOnViewClickListener;

    private String documentTitle;

    /**
     * startTime is sent as its decimal text, e.g. 1200 becomes "1200", together with the fixed
     * type "4".
     */
    public void logAdEvent(String path, int startTime, String url, String mId) {
        o1.a.r()
                .v(mId, url, path, "" + startTime, "4");
    }

    @Override
    @JavascriptInterface
    public void logPv(String act, String obj, String params) {
        // map stays null when params is empty or is not valid JSON. The event is still logged in
        // both cases, just without extra fields.
        HashMap<String, String> map = null;
        if (!TextUtils.isEmpty(params)) {
            try {
                ALog.b("logPv:" + params);
                map = jsonToHashMap(params);

                // freeid is added only after params parsed. With empty params, or when parsing
                // throws before this point, the export event is logged without freeid.
                if (TextUtils.equals("export_to_freeapp", act)) {
                    if (map == null) {
                        map = new HashMap<>();
                    }
                    map.put("freeid", i2.p_2.q());
                }
            } catch (JSONException e1) {
                ALog.b("JSONException:" + e1.getMessage());
                e1.printStackTrace();
            }
        }

        o1.a.r()
                .O(act, map, obj);
    }

    @Override
    @JavascriptInterface
    public void logClick(String act, String obj, String oper, String objId, String params) {

        HashMap<String, String> map = null;
        if (!TextUtils.isEmpty(params)) {
            try {
                ALog.b("logClick:" + params);
                map = jsonToHashMap(params);

                // Same rule as logPv: freeid is attached only when params was non-empty and parsed
                // without throwing.
                if (TextUtils.equals("export_to_freeapp", act)) {
                    if (map == null) {
                        map = new HashMap<>();
                    }
                    map.put("freeid", i2.p_2.q());
                }
            } catch (JSONException e1) {
                ALog.b("JSONException:" + e1.getMessage());
                e1.printStackTrace();
            }
        }

        o1.a.r()
                .x(act, obj, oper, map, objId);
    }

    @Override
    @JavascriptInterface
    public void logEvent(String event, String obj, String params) {
        // A parse failure is logged and then treated as "no params", so the event is never
        // dropped.
        HashMap<String, String> map;
        if (!TextUtils.isEmpty(params)) {
            try {
                ALog.b("logEvent:" + params);
                map = jsonToHashMap(params);
            } catch (JSONException e1) {
                ALog.b("JSONException:" + e1.getMessage());
                e1.printStackTrace();
                map = null;
            }
        } else {
            map = null;
        }

        o1.a.r()
                .y(event, map, obj);
    }

    /**
     * Runs on the calling thread, not the UI thread. Input that optJSONObject does not turn into
     * an object is ignored silently, and any field that is absent reaches f_2.g as an empty
     * string.
     */
    @JavascriptInterface
    public void logDialogUnlockChapter(String data) {
        JSONObject jsonObject = optJSONObject(data);
        if (jsonObject != null) {
            String style = jsonObject.optString("style");
            String action = jsonObject.optString("action");
            String payWay = jsonObject.optString("payWay");
            f_2.g(action, jsonObject.optString("act_type"), jsonObject.optString("act_id")
                    , jsonObject.optString("title_content"), jsonObject.optString("toast_name")
                    , style, payWay, jsonObject.optString("recharge_amount")
                    , jsonObject.optString("unlock_chapters"));
        }
    }

    @JavascriptInterface
    public void logDialogRecharged(String data) {
        JSONObject jsonObject = optJSONObject(data);
        if (jsonObject != null) {
            // The first argument is fixed, so every call reports the same kind of event; only the
            // payload fields vary.
            f_2.R0("曝光", jsonObject.optString("act_type"), jsonObject.optString("act_id")
                    , jsonObject.optString("title_content"), jsonObject.optString("toast_name")
                    , jsonObject.optString("recharge_amount"), jsonObject.optString("coupon_bundle"));
        }
    }

    @JavascriptInterface
    public void logSensor(String sensorType, String sourceSinger) {
        // A call without a sensor type is dropped; sourceSinger may still be empty.
        if (TextUtils.isEmpty(sensorType)) {
            return;
        }
        f_2.k0(sensorType, sourceSinger);
    }

    @JavascriptInterface
    public void logAdSetAllocation(String data) {
        // Nothing is logged unless an activity is attached, even though the activity itself is not
        // used here.
        if (mActivity == null) {
            return;
        }
        JSONObject jsonObject = optJSONObject(data);
        if (jsonObject != null) {
            o1.c_2.b(jsonObject.optString("setId")
                    , jsonObject.optString("groupId")
                    , jsonObject.optString("scenceType"));
        }
    }

    @Override
    @JavascriptInterface
    public void logExposureV2(String data) {
        if (TextUtils.isEmpty(data)) {
            return;
        }
        try {
            ALog.o("DzLog v2", "logExposureV2");
            JSONObject logJsonObject = new JSONObject(data);

            // The JSON keys do not match the local names: "origin" is passed as action and
            // "action" as moduleType. Keep this mapping when editing.
            String action = logJsonObject.optString("origin");
            String moduleType = logJsonObject.optString("action");

            String channelModuleId = logJsonObject.optString("channel_id");
            String channelModuleName = logJsonObject.optString("channel_name");
            String channelModulePosition = logJsonObject.optString("channel_pos");

            String itemModuleId = logJsonObject.optString("column_id");
            String itemModuleName = logJsonObject.optString("column_name");
            String itemModulePosition = logJsonObject.optString("column_pos");

            String moduleId = logJsonObject.optString("content_id");
            String moduleName = logJsonObject.optString("content_name");
            String modulePosition = logJsonObject.optString("content_pos");
            String contentType = logJsonObject.optString("content_type");
            String exposure = logJsonObject.optString("trigger_time");

            // Both fields are required; the remaining fields may be empty strings. Malformed JSON
            // is only printed, so nothing is logged.
            if (TextUtils.isEmpty(action) || TextUtils.isEmpty(moduleType)) {
                return;
            }
            o1.a.r()
                    .D(action, moduleType, channelModuleId, channelModuleName, channelModulePosition, itemModuleId
                    , itemModuleName, itemModulePosition, moduleId
                    , moduleName, modulePosition, contentType, exposure
            );
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    @JavascriptInterface
    public void openBook(final String json) {
        if (mActivity != null) {
            // Script calls arrive on a WebView background thread. Starting activities and dialogs
            // therefore has to be posted to the UI thread.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onViewClick();
                    ALog.c("WebManager", "(openBook) json:" + json);
                    JSONObject jsonObject = optJSONObject(json);
                    if (jsonObject != null) {
                        String bookId = jsonObject.optString("bookId");
                        // optInt gives 0 when "mode" is absent or not a number. Only 2 opens the
                        // detail page; every other value, 0 included, goes down the other branch.
                        int mode = jsonObject.optInt("mode");
                        if (mode == 2) {
                            BookDetailActivity.launch(mActivity, bookId);
                        } else {
                            r1.a.g(mActivity, 1, -1, bookId, null, 0L, false);
                        }
                    }
                }
            });
        }
    }

    @Override
    @JavascriptInterface
    public void openChannelPage(final String json) {
        if (mActivity != null) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ALog.c("WebManager", "(openChannelPage) json:" + json);
                    JSONObject jsonObject = optJSONObject(json);
                    if (jsonObject != null) {
                        String channelId1 = jsonObject.optString("channelId1");
                        String channelType = jsonObject.optString("channelType");
                        String title = jsonObject.optString("title");
                        CommonStorePageActivity.launch(mActivity, channelType, channelId1, title);
                    }
                }
            });
        }
    }

    @Override
    @JavascriptInterface
    public void openRankTop(final String json) {
        if (mActivity != null) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ALog.c("WebManager", "(openRankTop) json:" + json);
                    if (mOnViewClickListener != null) {
                        mOnViewClickListener.onClick();
                    }
                    RankTopActivity.lauch(mActivity);
                }
            });
        }
    }

    @Override
    @JavascriptInterface
    public void openPersonAccount(final String json) {
        if (mActivity != null) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ALog.c("WebManager", "(openPersonAccount) json:" + json);
                    // The loading dialog is shown only when r2() is empty. Both callbacks below
                    // dismiss it either way, so dismissal has to be harmless when nothing is
                    // showing.
                    if (TextUtils.isEmpty(i1_2.H2(u.a.b())
                            .r2())) {
                        showLoaddingDialog("正在注册中...");
                    }

                    u1_2.c()
                            .d(mActivity, new Listener() {
                                @Override
                                public void onFail(Map<String, String> result) {
                                    dismissLoaddingDialog();
                                    // Fail path: a toast only. The target page is opened only from
                                    // onSuccess.
                                    c_2.t(mActivity.getString(R.string.str_register_fail));
                                }

                                @Override
                                public void onSuccess(int what, Map<String, String> result) {
                                    dismissLoaddingDialog();
                                    PersonAccountActivity.launch(mActivity);

                                }
                            });

                }
            });
        }
    }

    @Override
    @JavascriptInterface
    public void openBookCommentPersonCenter(final String json) {
        if (mActivity != null) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ALog.c("WebManager", "(openBookCommentPersonCenter) json:" + json);
                    // Same gated flow as openPersonAccount: the dialog appears only when r2() is
                    // empty, and the page opens only on success.
                    if (TextUtils.isEmpty(i1_2.H2(u.a.b())
                            .r2())) {
                        showLoaddingDialog("正在注册中...");
                    }

                    u1_2.c()
                            .d(mActivity, new Listener() {
                                @Override
                                public void onFail(Map<String, String> result) {
                                    dismissLoaddingDialog();

                                    c_2.t(mActivity.getString(R.string.str_register_fail));
                                }

                                @Override
                                public void onSuccess(int what, Map<String, String> result) {
                                    dismissLoaddingDialog();
                                    BookCommentPersonCenterActivity.launch(mActivity);

                                }
                            });

                }
            });
        }
    }

    @Override
    @JavascriptInterface
    public void openFeedBack(final String json) {
        if (mActivity != null) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ALog.c("WebManager", "(openFeedBack) json:" + json);
                    PersonFeedBackActivity.launch(mActivity);
                }
            });
        }

    }

    @Override
    @JavascriptInterface
    public void openCloudBookShelf(final String json) {
        if (mActivity != null) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ALog.c("WebManager", "(openCloudBookShelf) json:" + json);
                    // Same gated flow as openPersonAccount, here leading to the cloud shelf.
                    if (TextUtils.isEmpty(i1_2.H2(u.a.b())
                            .r2())) {
                        showLoaddingDialog("正在注册中...");
                    }

                    u1_2.c()
                            .d(mActivity, new Listener() {
                                @Override
                                public void onFail(Map<String, String> result) {
                                    dismissLoaddingDialog();
                                    c_2.t(mActivity.getString(R.string.str_register_fail));
                                }

                                @Override
                                public void onSuccess(int what, Map<String, String> result) {
                                    dismissLoaddingDialog();
                                    CloudBookShelfActivity.launch(mActivity);

                                }
                            });

                }
            });
        }
    }

    @Override
    @JavascriptInterface
    public void openRechargeRecord(final String json) {
        if (mActivity != null) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ALog.c("WebManager", "(openRechargeRecord) json:" + json);
                    // Same gated flow as openPersonAccount, here leading to the recharge record.
                    if (TextUtils.isEmpty(i1_2.H2(u.a.b())
                            .r2())) {
                        showLoaddingDialog("正在注册中...");
                    }

                    u1_2.c()
                            .d(mActivity, new Listener() {
                                @Override
                                public void onFail(Map<String, String> result) {
                                    dismissLoaddingDialog();
                                    c_2.t(mActivity.getString(R.string.str_register_fail));
                                }

                                @Override
                                public void onSuccess(int what, Map<String, String> result) {
                                    dismissLoaddingDialog();
                                    RechargeRecordActivity.launch(mActivity);

                                }
                            });

                }
            });
        }
    }

    @Override
    @JavascriptInterface
    public void openConsumeBookSum(final String json) {
        if (mActivity != null) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ALog.c("WebManager", "(openConsumeBookSum) json:" + json);
                    // Same gated flow as openPersonAccount, here leading to the consumption
                    // summary.
                    if (TextUtils.isEmpty(i1_2.H2(u.a.b())
                            .r2())) {
                        showLoaddingDialog("正在注册中...");
                    }

                    u1_2.c()
                            .d(mActivity, new Listener() {
                                @Override
                                public void onFail(Map<String, String> result) {
                                    dismissLoaddingDialog();
                                    c_2.t(mActivity.getString(R.string.str_register_fail));
                                }

                                @Override
                                public void onSuccess(int what, Map<String, String> result) {
                                    dismissLoaddingDialog();
                                    ConsumeBookSumActivity.launch(mActivity);

                                }
                            });

                }
            });
        }
    }

    @Override
    @JavascriptInterface
    public void openRechargeList(final String json) {
        if (mActivity != null) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onViewClick();
                    ALog.c("WebManager", "(openRechargeList) json:" + json);

                    // operateFrom is "" when the activity has no intent, and null when the intent
                    // lacks the "operatefrom" extra; both are passed through as they are.
                    String operateFrom = mActivity.getIntent() != null ?
                            mActivity.getIntent()
                                    .getStringExtra("operatefrom") :
                            "";

                    // Tracked only when uFrom is set. For example, a uFrom of "a_" gives the event
                    // name "a_from_recharge".
                    if (!TextUtils.isEmpty(uFrom)) {
                        t1_2.i(mActivity, uFrom + "from_recharge", null, 1L);
                    }

                    // Recharge results are only logged here; nothing reloads the page afterwards.
                    Listener listener = new Listener() {
                        @Override
                        public void onFail(Map<String, String> result) {
                            ALog.h("WebManager: recharge onFail->" + result);
                        }

                        @Override
                        public void onSuccess(int what, Map<String, String> result) {
                            ALog.h("WebManager: recharge onSuccess->" + result);
                        }
                    };

                    x1_2.o0(mActivity, listener, operateFrom, "活动", RechargeAction.RECHARGE.ordinal(), null,
                            null, null, null, "");
                }
            });
        }

    }

    @Override
    @JavascriptInterface
    public void openMyReadTime(final String json) {
        if (mActivity != null) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Only calls n3.b when M2() returns false; otherwise the call does nothing.
                    if (!i1_2.H2(mActivity)
                            .M2()) {
                        n3.b.b()
                                .j(mActivity);
                    }
                }
            });
        }
    }


    /**
     * 加载H5对话框
     */
    @Override
    @JavascriptInterface
    public void openDialog(final String json) {
        if (mActivity != null) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A null json, invalid JSON or an empty "url" opens no dialog. Parse errors
                    // are printed, not rethrown.
                    if (json != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            String url = jsonObject.optString("url");
                            if (!TextUtils.isEmpty(url)) {
                                w mDialog = new w(mActivity, true);
                                // When no document title has been set, the dialog is titled "H5".
                                mDialog.I(url, "", "", "", documentTitle == null ? "H5" : documentTitle);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    /**
     * Not posted to the UI thread. The two checks are independent, so if the activity is a
     * CenterDetailActivity and the fragment is a MainSignFragment, g0_2.a runs twice and both
     * reloads are requested.
     */
    @JavascriptInterface
    public void openNotify() {
        if (mActivity != null && mActivity instanceof CenterDetailActivity) {
            isSignInNOtify = true;
            g0_2.a(mActivity);
            ((CenterDetailActivity) mActivity).changeReloadStatus(true, "8");
        }
        if (mActivity != null && mFragment instanceof MainSignFragment) {
            isSignInNOtify = true;
            g0_2.a(mActivity);
            ((MainSignFragment) mFragment).d1(true, "8");
        }
    }

    @Override
    @JavascriptInterface
    public void openNewLimitFree(final String json) {
        if (mActivity != null) {
            mActivity.runOnUiThread(
                    new Runnable() {
                        @Override
                        public void run() {
                            ALog.c("WebManager", "(openLimitFree) json:" + json);
                            if (mOnViewClickListener != null) {
                                mOnViewClickListener.onClick();
                            }
                            // "bs_plus_" is passed as a fixed argument on every call from this
                            // entry point.
                            FreeAreaActivity.launch(mActivity, "bs_plus_");
                        }
                    });
        }
    }

    @Override
    @JavascriptInterface
    public void openLimitFree(final String json) {
        if (mActivity != null) {
            mActivity.runOnUiThread(
                    new Runnable() {
                        @Override
                        public void run() {
                            ALog.c("WebManager", "(openLimitFree) json:" + json);
                            SpecialOfferBookActivity.launch(mActivity);
                        }
                    });
        }
    }

    /**
     * Runs on the calling thread. The stored mark is prefixed, e.g. key "sign" becomes "h5_sign".
     */
    @JavascriptInterface
    public void markToday(String json) {
        if (mActivity == null) {
            return;
        }
        JSONObject jsonObject = optJSONObject(json);
        if (jsonObject != null) {
            String key = jsonObject.optString("key");
            i1_2.G2()
                    .E3("h5_" + key);
        }
    }

    @JavascriptInterface
    public void openMiniProgram(String json) {
        if (mActivity == null) {
            return;
        }
        JSONObject jsonObject = optJSONObject(json);
        if (jsonObject != null) {
            String miniName = jsonObject.optString("miniName");
            String miniPath = jsonObject.optString("miniPath");
            // miniType comes from miniPath through g_2.h.
            String miniType = g_2.h(miniPath, "miniType");
            int type = 0;
            // Only "1" and "2" are parsed, so parseInt cannot throw here; any other value, or
            // none, leaves type at 0.
            if ("1".equals(miniType) || "2".equals(miniType)) {
                type = Integer.parseInt(miniType);
            }

            // appUserId is taken from miniPath, with i1_2.G2().r2() supplied as the default
            // argument.
            String appUserId = g_2.m(miniPath, "appUserId", i1_2.G2()
                    .r2());
            l2.c_2.w(mActivity, miniName, appUserId, type);
        }
    }

    /**
     * Work is handed to m1.c_2.a and returns right away. Every failure inside is caught and
     * printed, so the caller gets no signal of success or failure.
     */
    public void lotOrderSuccessByAct(Activity activity, String bookid, String catelogid, String dataJson) {
        m1.c_2.a(new Runnable() {
            @Override
            public void run() {
                CatelogInfo catelogInfo;
                CatelogInfo nextCatelogInfo;
                BookInfo bookInfo;
                try {
                    bookInfo = i2.o_2.V(activity, bookid);
                    // A lookup that returns null makes the next line throw. The outer catch
                    // absorbs that, and no chapters are processed.
                    catelogInfo = i2.o_2.k0(activity, bookInfo.bookid, catelogid);
                    nextCatelogInfo = i2.o_2.G0(activity, catelogInfo);
                    PayLotOrderBeanInfo lotOrderBeanInfo = null;
                    try {
                        // A payload that is not valid JSON leaves lotOrderBeanInfo null, and the
                        // method ends without further action.
                        lotOrderBeanInfo = new PayLotOrderBeanInfo().parseJSON(new JSONObject(dataJson));
                    } catch (Exception e) {
                        ALog.H(e);
                    }
                    if (lotOrderBeanInfo != null && lotOrderBeanInfo.chapterInfos != null && lotOrderBeanInfo.chapterInfos.size() > 0) {
                        // Chapters are updated and downloaded only when D(...).e() accepts the
                        // list for this book and next chapter. An empty or missing chapter list
                        // skips both steps.
                        if (n1.a.y()
                                .D(lotOrderBeanInfo.chapterInfos, bookInfo, nextCatelogInfo.catelogid)
                                .e()) {
                            if (lotOrderBeanInfo.chapterInfos != null && lotOrderBeanInfo.chapterInfos.size() > 0) {
                                n1.a.y()
                                        .d("异步处理 章节更新和下载,章节数量:" + lotOrderBeanInfo.chapterInfos.size()
                                                + ",章节信息为："
                                                + lotOrderBeanInfo.chapterInfos.toString());
                                n1.a.y()
                                        .p(activity, lotOrderBeanInfo.chapterInfos, bookInfo, nextCatelogInfo, true);
                                return;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @JavascriptInterface
    public void luckActivity(String data) {
        // Input that optJSONObject does not turn into an object is ignored; any field that is
        // absent is reported as an empty string.
        JSONObject result = optJSONObject(data);
        if (result != null) {
            f_2.s0(result.optString("action"), result.optString("result"));
        }
    }
}
