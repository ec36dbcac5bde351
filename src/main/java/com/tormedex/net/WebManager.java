/*
 * Connects JavaScript in a WebView page to native app features. initJsBridge registers this
 * instance under the name "bookSotre" along with four helper objects, and each
 * @JavascriptInterface method reads the page's arguments, usually a JSON string. Those methods
 * start activities, run recharge, VIP and batch-chapter payments, play reward videos, put books on
 * the shelf, download APKs or write analytics. Bridge calls arrive on the WebView's JavaScript
 * thread, so UI work moves through runOnUiThread, m1.c_2.c or RxJava io/main schedulers, and
 * replies go back as javascript: strings handed to a2_2.a or loadUrl. A host builds the object
 * with one of the constructors, calls init() before the page loads, forwards pause()/resume() and
 * ends with destory(). State shared between calls includes the static 1300 ms tap guard
 * lastDetailTime, the lazily built loading dialog used by the ad flows, the saved install task and
 * the listeners the host sets.
 */
package com.tormedex.net;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dianzhong.fhjc.R;
import com.dz.lib.bridge.declare.ad.listener.RewardVideoListener;
import com.dz.lib.utils.ALog;
import com.dzorder.netbean.PayLotOrderBeanInfo;
import com.dzrecharge.constant.RechargeAction;
import com.dzrecharge.constant.RechargeMsgResult;
import com.iss.app.AbsDialog;
import com.iss.app.IssActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tormedex.activity.AutoVipActivity;
import com.tormedex.activity.BookstoreCategoryDirecActivity;
import com.tormedex.activity.CenterDetailActivity;
import com.tormedex.activity.FreeAreaActivity;
import com.tormedex.activity.LoginActivity;
import com.tormedex.activity.Main2Activity;
import com.tormedex.activity.MainTypeDetailActivity;
import com.tormedex.activity.RankTopActivity;
import com.tormedex.activity.SpecialOfferBookActivity;
import com.tormedex.activity.comment.BookCommentPersonCenterActivity;
import com.tormedex.activity.detail.BookDetailActivity;
import com.tormedex.activity.person.CloudBookShelfActivity;
import com.tormedex.activity.person.ConsumeBookSumActivity;
import com.tormedex.activity.person.PersonAccountActivity;
import com.tormedex.activity.person.PersonFeedBackActivity;
import com.tormedex.activity.person.RechargeRecordActivity;
import com.tormedex.activity.search.SearchActivity;
import com.tormedex.activity.store.CommonStorePageActivity;
import com.tormedex.activity.store.CommonTwoLevelActivity;
import com.tormedex.bean.AppStatusBean;
import com.tormedex.bean.BookDetailListBeanInfo;
import com.tormedex.bean.BookInfoResBeanInfo;
import com.tormedex.bean.CellRechargeBean;
import com.tormedex.bean.LoginVerifyCodeBeanInfo;
import com.tormedex.bean.MainTabBean;
import com.tormedex.bean.PackageInstallBean;
import com.tormedex.bean.PublicResBean;
import com.tormedex.bean.ShareBeanInfo;
import com.tormedex.bean.UserGrowBean;
import com.tormedex.database.bean.BookInfo;
import com.tormedex.database.bean.CatelogInfo;
import com.tormedex.dialog.DialogLoading;
import com.tormedex.event.EventBusUtils;
import com.tormedex.event.EventMessage;
import com.tormedex.fragment.main.MainSignFragment;
import com.tormedex.functions.bonus.ui.ShareBonusActivity;
import com.tormedex.functions.coupon.ui.ShareCouponsActivity;
import com.tormedex.functions.rights.ui.RightsCenterActivity;
import com.tormedex.functions.step.ui.StepActivity;
import com.tormedex.pay.Listener;
import com.tormedex.pay.mapping.UtilDzpay;
import com.tormedex.recharge.RechargeObserver;
import com.tormedex.recharge.ui.MoreChapterOrderActivity;
import com.tormedex.recharge.ui.RechargeListActivity;
import com.tormedex.router.SchemeRouter;
import com.tormedex.web.jsinterface.DzJsBridge;

import d2.h_2;

import i2.a0_2;
import i2.a1_2;
import i2.a2_2;
import i2.b1_2;
import i2.b2_2;
import i2.d_2;
import i2.g0_2;
import i2.h0_2;
import i2.i0_2;
import i2.i1_2;
import i2.j0_2;
import i2.k0_2;
import i2.l0_2;
import i2.l_2;
import i2.m_2;
import i2.s0_2;
import i2.t0_2;
import i2.t1_2;
import i2.t_2;
import i2.u1_2;
import i2.x0_2;
import i2.y;
import i2.z1_2;
import i2.z_2;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import l0.e0_2;
import l0.w;

import m1.e_2;
import m1.g_2;

import n0.j_2;

import o1.f_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import u1.w1_2;
import u1.x1_2;

import v1.a;

import z7.c_2;

/**
 * web端JS调用的java代码
 * Bridges a page in mActivity's WebView to native features: recharge logging, install checks,
 * opening APKs and adding books to the shelf. Results go back to the page as javascript: calls
 * through a2_2.a.
 */
public class WebManager extends a {
    private final static String TAG = "WebManager";

    /**
     * Host activity for every UI hop, intent, toast and dialog here. The Fragment constructor
     * fills it from getActivity(), so it can be null, and many bridge methods return early when it
     * is null.
     */
    public Activity mActivity;
    /**
     * Page this bridge answers. destory() sets it to null, after which the null checks in loadJS,
     * pause, resume and the posted runnables skip their work.
     */
    public WebView mWebView;
    /**
     * Loading dialog shared by showRewardVideoAdOnMainThread, showAd and showSignTaskADVideo. It
     * is created on first use and then reused, so a dismiss from one ad flow also hides what
     * another flow showed.
     */
    public AbsDialog mLoadingDialog;
    /**
     * Dialog that hosts this page, set only by the (Activity, WebView, AbsDialog, String)
     * constructor. canShow, dismissDialog, setDialogCancelable, dialogSetIds and payContinueRead
     * act on it and skip that part when it is null.
     */
    public AbsDialog mAbsDialog;

    /**
     * w instance that checkRechargeCompleteUrl builds on first need and keeps for later recharges.
     * An open one is dismissed before the next recharge-complete URL is handed to it.
     */
    private w dialogWebView;

    /**
     * Receives the content_id, content_name, content_pos and content_type values that setPageInfo
     * reads. Missing fields arrive as empty strings because optString is used.
     */
    public interface PageInfoListener {
        void onPageInfo(String contentId, String contentName, String contentPos, String contentType);
    }

    /**
     * Set through setOnPageInfoListener; while it is null, setPageInfo parses the JSON and drops
     * the result.
     */
    private PageInfoListener mOnPageInfoListener;
    /**
     * Set only by the Fragment constructor. The MainSignFragment branches in the share, notify,
     * award-set, birthday and right-title methods run only when it holds that fragment, alongside
     * the CenterDetailActivity branches.
     */
    public Fragment mFragment;

    /**
     * Label from setUrlTitle. openDialog passes it to each new dialog and uses "H5" while it is
     * null.
     */
    private String documentTitle;
    /**
     * Built once by showAwardSetDialog and re-shown on later calls. setSignAwardSetStatusData
     * refreshes it and may dismiss it.
     */
    private e0_2 signAwardSetDialog;


    /**
     * Leaves uFrom empty, webFrom null and mAbsDialog null. With this constructor the
     * uFrom-prefixed t1_2.i events in bookStoreClick and openRechargeList are skipped, and the
     * dialog hooks do nothing.
     */
    public WebManager(Activity mActivity, WebView mWebView) {
        this.mActivity = mActivity;
        this.mWebView = mWebView;
        disableAccessibility(mActivity);
    }

    /**
     * Returns at once on any version other than JELLY_BEAN_MR1 or for a null context, and leaves
     * an already disabled manager alone. Otherwise the hidden setState(int) is made accessible and
     * called with 0. Any exception, such as the method being absent on a device, is logged and
     * swallowed, so construction continues.
     */
    private void disableAccessibility(Context context) {
        // Only on API 17: switch the accessibility manager off through reflection
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.JELLY_BEAN_MR1 || context == null) {
            return;
        }
        try {
            AccessibilityManager accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
            if (!accessibilityManager.isEnabled()) {
                return;
            }
            Method setStateMethod = accessibilityManager.getClass().getDeclaredMethod("setState", int.class);
            setStateMethod.setAccessible(true);
            setStateMethod.invoke(accessibilityManager, 0);
        } catch (Exception e) {
            ALog.c(TAG, ALog.z(e));
        }

    }

    /**
     * Runs last in init, after initJsBridge, so the names registered there are kept. Only the
     * three listed names are removed.
     */
    private void safeSetting() {
        // Remove JavaScript interfaces injected by the system WebView
        mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
        mWebView.removeJavascriptInterface("accessibility");
        mWebView.removeJavascriptInterface("accessibilityTraversal");
    }

    /**
     * Collects device and network values under short keys and returns the text e_2.a builds from
     * the map; requestWebParams hands this text to the page. "tab" is "1" when x0_2.u(context) is
     * true and "0" otherwise, and "os" is always "Android".
     */
    public static String getRequestWebParams(Context context) {
        HashMap params = new HashMap<>();
        params.put("pack", i2.p_2.I(context));
        params.put("tab", x0_2.u(context) ? "1" : "0");
        params.put("os", "Android");
        params.put("bdr", i2.p_2.G());
        params.put("tp", i2.p_2.y());
        params.put("brd", i2.p_2.h());
        params.put("sw", i2.p_2.V(context));
        params.put("sh", i2.p_2.r(context));
        params.put("deny", i2.p_2.n(context));
        params.put("nt", s0_2.d(context));

        return e_2.a(params);
    }

    /**
     * Counterpart of showLoaddingDialog. Both act only when the host is an IssActivity, so on
     * other hosts the register and share flows show and hide nothing.
     */
    private void dismissLoaddingDialog() {
        if (mActivity != null && mActivity instanceof IssActivity) {
            ((IssActivity) mActivity).dissMissDialog();
        }
    }




    /**
     * Passes the recharge success map straight to i2.p_2.x0. toAmountRecharge calls it before
     * logging the result and closing its dialog.
     */
    private void setUserRemain(Map hashMap) {
        i2.p_2.x0(hashMap);
    }

    /**
     * Turns null into "" so the log fields built from recharge maps never contain the text "null".
     * In Java, null + ":" gives "null:", while getEmptyString(null) + ":" gives ":".
     */
    private String getEmptyString(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        return str;
    }

    /**
     * Flattens one level of a JSON object into string pairs with optString, so a number 5 arrives
     * as "5" and a nested object as its JSON text. Invalid JSON throws JSONException to the
     * caller; logPv, logClick and logEvent catch it and log with a null map.
     */
    private HashMap<String, String> jsonToHashMap(String str) throws JSONException {
        JSONObject jsonObject = new JSONObject(str);
        //获取JSONObject中的所有key
        Iterator<String> iterKey = jsonObject.keys();
        String key = null;
        String value = null;
        // An empty object yields an empty map rather than null.
        if (iterKey != null) {
            HashMap<String, String> map = new HashMap<>();
            while (iterKey.hasNext()) {
                key = iterKey.next();
                //获取JSONObject中对应的value
                value = jsonObject.optString(key);
                map.put(key, value);
            }
            return map;
        }
        return null;
    }

    /**
     * Copies p_type, url and need_param as string extras, adds notiTitle, and puts a HashMap under
     * priMap that holds every map_data pair plus phoneNum from i2.p_2.A. A null intent or empty
     * JSON returns null. Unparsable JSON is printed and the intent comes back unchanged. Example:
     * {"url":"/a","map_data":{"k":"v"}} gives url "/a" and priMap {k=v, phoneNum=...}, and the
     * absent p_type and need_param become "".
     */
    public static Intent jsonToIntent(Context context, Intent intent, String jsonString, String notiTitle) {
        if (intent == null || TextUtils.isEmpty(jsonString)) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(jsonString);
            intent.putExtra("p_type", json.optString("p_type"));
            intent.putExtra("url", json.optString("url"));
            intent.putExtra("need_param", json.optString("need_param"));

            intent.putExtra("notiTitle", notiTitle);

            JSONObject map_data = json.optJSONObject("map_data");
            HashMap<String, String> map = new HashMap<>();
            if (map_data != null) {
                Iterator<String> iterKey = map_data.keys();
                String key = null;
                String value = null;
                while (iterKey.hasNext()) {
                    key = iterKey.next();
                    //获取JSONObject中对应的value
                    value = map_data.optString(key);
                    map.put(key, value);
                }
            }
            // phoneNum is put after the map_data loop, so it replaces any phoneNum key the page
            // sent in map_data.
            String phoneNum = i2.p_2.A(context);
            map.put("phoneNum", phoneNum);
            intent.putExtra("priMap", map);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return intent;
    }



    /**
     * Returns null for empty text, for text with no "{", and for text that fails to parse. A bare
     * array such as [1,2] therefore never reaches the parser. Callers treat null as a reason to
     * ignore the call.
     */
    private JSONObject optJSONObject(String string) {
        if (!TextUtils.isEmpty(string) && string.contains("{")) {
            try {
                return new JSONObject(string);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }



    /**
     * Opens the t_2.d dialog on the UI thread with mActivity; the activity parameter only supplies
     * runOnUiThread. When that dialog is dismissed, the page gets closeDialogCallBack.
     * showAdAwardDialog passes taskId, title and button text as the second, third and fourth
     * arguments, and they reach t_2.d and the log in that positional order.
     */
    private void showAdDialog(final Activity activity, final String title, final String bookId, final String cover
            , final String readTime, final CellRechargeBean cellRechargeBean, final f0.b positionInfo, final String readerFrom) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                t_2.d(mActivity, title, bookId, cover, 0, 0, readTime,
                        cellRechargeBean, positionInfo,
                        readerFrom, new t_2.e_2() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                a2_2.a(mActivity, mWebView, h0_2.b("closeDialogCallBack", ""));
                            }
                        });
            }
        });
        // Exposure log sent right away on the calling thread, before the dialog appears. It uses
        // the third argument first, the second argument in third place, the fixed exposure label
        // and readTime.
        f_2.g1(bookId, null, title, "曝光", readTime, 0);
    }

    private void showLoaddingDialog(String str) {
        if (mActivity != null && mActivity instanceof IssActivity) {
            ((IssActivity) mActivity).showDialog(str);
        }
    }

    /**
     * Turns a recharge progress code into a log label. Codes 1, 3 and 4 only log. Code 5 closes
     * the loading dialog. Codes 2 (order failed) and 6 (notify failed) also record result "2" or
     * "4" through the five-argument dzLogRechargeResult, with money passed on as its ext. A null
     * map returns before any log or dismiss. Example: a pre-order from toAmountRecharge passes
     * type and "18", so code 2 logs cztype = type, result "2" and ext "18".
     */
    private void dealOnRechargeStatus(final DialogLoading mLoadingDialog, int state, Map<String, String> payResultMap, String czid, String money) {
        String action = "";
        ALog.m("WebManager onRechargeStatus status:" + state);
        if (payResultMap == null) {
            return;
        }

        switch (state) {
            case 1:
                action = "开始下单";
                break;
            case 3:
                action = "发起充值";
                break;
            case 2:
                dzLogRechargeResult(czid, "2", money, "", payResultMap);
                action = "下单失败";
                dismissDialog(mLoadingDialog);
                break;
            case 4:
                action = "订单通知开始";
                break;
            case 5:
                action = "订单通知成功";
                dismissDialog(mLoadingDialog);
                break;
            case 6:
                dzLogRechargeResult(czid, "4", money, "", payResultMap);
                action = "订单通知失败";
                dismissDialog(mLoadingDialog);
                break;

            default:
                break;
        }

        ALog.m("onRechargeStatus:" + action);
    }


    /**
     * Result log for toAmountRecharge. o1.c_2.E runs first, even for a null map. Then a czjg event
     * is sent with cztype, result, czcode, orderid and an "errdes:more_desc" description. ext is
     * "18" when istopcard is true (a pre-order) and "7" otherwise, and result "1" also fires
     * cz_success. Example: no err_code, errdes "timeout" and no more_desc give czcode "" and desc
     * "timeout:".
     */
    private void dzLogRechargeResult(boolean istopcard, String czid, String result, Map<String, String> payResultMap) {

        o1.c_2.E(czid, result, payResultMap, 2);
        if (payResultMap == null) {
            return;
        }
        try {

            String errcode = payResultMap.get("err_code");
            errcode = getEmptyString(errcode);

            String orderid = payResultMap.get("recharge_order_num");
            orderid = getEmptyString(orderid);

            String errdes = getEmptyString(payResultMap.get("errdes"));
            errdes += ":" + getEmptyString(payResultMap.get("more_desc"));

            HashMap<String, String> map = new HashMap<>();
            map.put("cztype", czid);
            map.put("result", result);
            map.put("czcode", errcode);
            map.put("orderid", orderid);
            map.put("desc", errdes);
            map.put("bid", "");

            // ext is added to the map returned by o1.b.c, not to the local map. Any exception in
            // this block is logged and never reaches the payment callback.
            Map<String, String> descMap = o1.b.c(map);
            String ext = "7";
            if (istopcard) {
                ext = "18";
            }
            descMap.put("ext", ext);

            if ("1".equals(result)) {
                f_2.onEvent("cz_success");
            }

            o1.a.r().y("czjg", descMap, "");

        } catch (Exception e) {
            ALog.I(e);
        }
    }

    /**
     * Logs a cz click with money and stores the caller's second argument under ext; the bid key
     * itself is always "". web_id is added only when the shared b2_2.b object holds a non-empty
     * one. toAmountRecharge passes "7" and the VIP methods pass "17".
     */
    private void dzLogRechargeClick(String money, String bid) {
        HashMap<String, String> map = new HashMap<>();
        JSONObject webData = b2_2.b;
        if (webData != null) {
            String webId = webData.optString("web_id");
            if (!TextUtils.isEmpty(webId)) {
                map.put("web_id", webId);
            }
        }

        map.put("money", money);
        map.put("bid", "");
        map.put("ext", bid);

        o1.a.r().x("cz", "subtype", "", map, "");
    }


    public interface OnViewClickListener {
        void onClick();
    }

    /**
     * Notifies the host's ViewClickListener. Some bridge methods call it directly on the
     * JavaScript thread and others inside a UI runnable, so it runs on both kinds of thread.
     */
    private void onViewClick() {
        if (mOnViewClickListener != null) {
            mOnViewClickListener.onClick();
        }
    }

    public interface OnReceiveLongClickListener{
        void onReceive(boolean isOpen);
    }

    public interface OnRefreshListener {
        void onRefresh();
    }

    /**
     * Static, so the 1300 ms guard is shared by every WebManager instance: a tap accepted on one
     * page blocks guarded taps on any other page until 1300 ms have passed. tooFast and most
     * bookStoreClick branches read and update it.
     */
    public static long lastDetailTime;
    public final int defaultStartTime = 5;
    /**
     * Written by the "banner" interface's getPercent and read through getmPercent. It stays -10
     * until the page sends a parsable float, and an unparsable value keeps the previous one.
     */
    private float mPercent = -10;
    /**
     * Set to true by openNotify; nothing in this class sets it back.
     */
    public boolean isSignInNOtify = false;


    /**
     * 数据来源方法
     */
    private String uFrom = "";
    /**
     * Passed as the last argument to n3.b.b().f for bookStoreClick type 25 payments. It stays null
     * for the constructors that do not take it.
     */
    private String webFrom;


    /**
     * Shows the rechargeCompleteUrl found in the success map's recharge_result_extra_json in
     * dialogWebView and returns true. With no URL it returns false, and toAmountRecharge then
     * shows its own success toast. The suffix is always added with "&": "/done?id=5" is loaded as
     * "/done?id=5&fontStatus=2".
     */
    private boolean checkRechargeCompleteUrl(Map hashMap) {

        String rechargeCompleteUrl = "";
        RechargeMsgResult.RechargeResultExtra rechargeResultExtra = RechargeMsgResult.RechargeResultExtra.parseJson((String) hashMap.get("recharge_result_extra_json"));
        if (rechargeResultExtra != null && rechargeResultExtra.orderNotifyBeanInfo != null) {
            rechargeCompleteUrl = rechargeResultExtra.orderNotifyBeanInfo.rechargeCompleteUrl;
        }
        if (!TextUtils.isEmpty(rechargeCompleteUrl)) {
            if (dialogWebView == null) {
                dialogWebView = new w(mActivity,true);
            }
            if (dialogWebView.isShowing()) {
                dialogWebView.dismiss();
            }
            rechargeCompleteUrl += "&fontStatus=2";
            dialogWebView.I(rechargeCompleteUrl , "" , "" , "10", "H5充值");
            return true;
        }
        return false;
    }

    public interface OnReadyListener {
        void onReady();
    }

    private void openFile(Activity activity, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(activity.getApplicationContext(), activity.getPackageName() + ".fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }

        intent.setDataAndType(uri, "application/vnd.android.package-archive");

        activity.startActivity(intent);
    }

    /**
     * Sends the install-check result to installResult on the UI thread, so it can be called from
     * the background request. Nothing is sent once the activity is null or finishing. A non-empty
     * value is quoted with JSONObject.quote, e.g. ab"c becomes "ab\"c", so a quote in the value
     * cannot end the call early.
     */
    private void callBackH5Result(final String s) {
        if (mActivity != null && !mActivity.isFinishing()) {
            mActivity.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    ALog.p("回调H5：callBackH5Result：result：" + s);
                    if (TextUtils.isEmpty(s)) {
                        a2_2.a(mActivity, mWebView, "javascript:installResult('')");
                    } else {
                        // Quote the value as a JavaScript string literal
                        a2_2.a(mActivity, mWebView, "javascript:installResult(" + JSONObject.quote(s) + ")");
                    }
                }
            });
        }
    }

    /**
     * Install task saved by bookStoreClick type 27 before an APK is opened or downloaded. resume()
     * checks it again through checkLqTaskInstallPackage, and init() clears it.
     */
    private PackageInstallBean itemBean;

    private void clearInstallTask() {
        itemBean = null;
    }

    /**
     * Collects the tid of each non-null item with a package name. In test mode every such tid
     * counts; otherwise only tids whose package PackageManager reports as installed (a missing
     * package throws and is skipped). A non-empty list goes to R0 as JSON array text, e.g.
     * ["t1","t3"], with action "7" and "2". The page gets taskStatus when the reply status is "0",
     * and an empty result for every other outcome, including any exception. The itemBean parameter
     * shadows the field of the same name.
     */
    private void checkInstallPackage(PackageInstallBean itemBean, boolean isTest) {
        try {
            final JSONArray tids = new JSONArray();
            for (PackageInstallBean.PackageInstallItemBean installItemBean : itemBean.a) {
                if (installItemBean == null) {
                    continue;
                }
                if (TextUtils.isEmpty(installItemBean.pname)) {
                    continue;
                }
                if (isTest) {
                    tids.put(installItemBean.tid);
                } else {
                    boolean isInstall = true;
                    try {
                        PackageInfo pi = mActivity.getPackageManager().getPackageInfo(installItemBean.pname, PackageManager.GET_SIGNATURES);
                        if (pi == null) {
                            isInstall = false;
                        }
                    } catch (Exception e) {
                        isInstall = false;
                    }
                    if (!isInstall) {
                        continue;
                    }
                    tids.put(installItemBean.tid);
                }
            }
            if (tids.length() > 0) {
                // The request runs in the Runnable handed to m1.c_2.a. callBackH5Result moves to
                // the UI thread by itself, so it can be called straight from here.
                m1.c_2.a(new Runnable() {

                    @Override
                    public void run() {
                        try {
                            String action = "7";
                            UserGrowBean userGrowBean = v1.c_2.Y(mActivity).R0(action, tids.toString(), "2");
                            if (userGrowBean != null && userGrowBean.publicBean != null && "0".equals(userGrowBean.publicBean.getStatus())) {
                                String result = userGrowBean.taskStatus;
                                callBackH5Result(result);
                            } else {
                                callBackH5Result("");
                            }
                        } catch (Exception e) {
                            callBackH5Result("");
                            e.printStackTrace();
                        }
                    }
                });
            } else {
                callBackH5Result("");
            }
        } catch (Exception e) {
            callBackH5Result("");
        }
    }

    /**
     * Fetches the book's details and stores it on the shelf. An empty bookId, a refused lookup or an
     * empty detail list ends the work silently; a parse, lookup or storage failure shows the failed toast.
     */
    private void addBookToShelf(final String json) {
        // Lookup and storage run on the io scheduler and the toasts on the main thread. A
        // subscribe that returns without emitting reaches neither onNext nor onError, so no toast
        // appears.
        Observable.create(new ObservableOnSubscribe<String>() {

            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String bookId = jsonObject.optString("bookId");

                    if (TextUtils.isEmpty(bookId)) {
                        return;
                    }
                    List<String> wishBookIds = new ArrayList<>();
                    wishBookIds.add(bookId);

                    BookDetailListBeanInfo bookDetailListBeanInfo = v1.c_2.Y(mActivity).g0(wishBookIds);
                    if (bookDetailListBeanInfo != null && bookDetailListBeanInfo.publicBean != null
                            && "0".equals(bookDetailListBeanInfo.publicBean.getStatus())) {
                        List<BookInfoResBeanInfo.BookInfoResBean> listBookDetailBean = bookDetailListBeanInfo
                                .listBookDetailBean;
                        if (listBookDetailBean == null || listBookDetailBean.size() <= 0) {
                            return;
                        }
                        addBooksToShelf(listBookDetailBean, e);
                        // The success toast uses the first entry's bookName. A null first entry
                        // throws inside the try and ends in the failed toast instead, even though
                        // other entries were already stored.
                        e.onNext(listBookDetailBean.get(0).getBookDetailInfoResBean().bookName);
                    }
                } catch (Exception e1) {
                    e.onError(e1);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(String s) {
                // String.format fills the success resource with the emitted book name.
                String result = String.format(mActivity.getString(R.string.str_addshelf_success), s);
                c_2.t(result);
            }

            @Override
            public void onError(Throwable e) {
                c_2.t(mActivity.getString(R.string.str_addshelf_failed));
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * For each non-null entry, stores its chapters and detail through h_2.a. Then it builds a
     * BookInfo with bookid and hasRead = 1, marks it on the shelf, tags readerFrom with the fixed
     * h5 shelf source from b2_2.b and saves it with i2.o_2.e1. A failure partway leaves the
     * earlier entries stored and propagates to the caller's catch.
     */
    private void addBooksToShelf(List<BookInfoResBeanInfo.BookInfoResBean> listBookDetailBean, ObservableEmitter<String> e) throws JSONException {
        for (BookInfoResBeanInfo.BookInfoResBean bookInfoResBean : listBookDetailBean) {
            if (bookInfoResBean == null) {
                continue;
            }
            h_2.a(mActivity, bookInfoResBean.getBookChapterBeanList(), bookInfoResBean.getBookDetailInfoResBean(), true, null);
            BookInfo bookInfo = new BookInfo();
            bookInfo.bookid = bookInfoResBean.getBookDetailInfoResBean().bookId;
            bookInfo.hasRead = 1;
            bookInfo.addBookToShelf();

            bookInfo.readerFrom = b2_2.b("h5", "h5", "h5页面加入书架", "0", "h5_add_book_shelf", "领书", "",
                    bookInfo.bookid, bookInfo.bookname, "0", "5").toString();
            i2.o_2.e1(mActivity, bookInfo);
        }
    }





    /**
     * Called on the UI thread through showRewardVideoAd, with JSON that may hold adPosition, actId
     * and actType. Offline devices get a network toast, and empty or unparsable input returns
     * silently. adPosition falls back to 13 when it is empty or not a number: "abc" gives 13, "21"
     * gives 21. An unsupported position gets the no-video toast and a log entry. Otherwise the
     * shared loading dialog stays up until the ad shows, fails or is clicked.
     */
    private void showRewardVideoAdOnMainThread(String result) {
        if (!s0_2.a(mActivity)) {
            c_2.t("网络异常请检查网络！");
            return;
        }
        if (TextUtils.isEmpty(result)) {
            return;
        }

        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(result);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (jsonObject == null) {
            return;
        }

        String adPosition = jsonObject.optString("adPosition", "");
        final String actId = jsonObject.optString("actId", "");
        final String actType = jsonObject.optString("actType", "");
        int defaultSignAdPosition = 13;
        try {
            defaultSignAdPosition = Integer.valueOf(adPosition);
        } catch (Exception e) {
            defaultSignAdPosition = 13;
        }

        if (!com.dz.ad.a.a().isSupportAdByPosition(defaultSignAdPosition)) {
            c_2.t("暂无可播放的视频,请稍后重试！");
            f_2.m0("position" + defaultSignAdPosition, "未匹配到位置" + defaultSignAdPosition + "对应的广告位id");
            return;
        }

        if (mLoadingDialog == null) {
            mLoadingDialog = new DialogLoading(mActivity);
        }
        mLoadingDialog.show();

        // Only onReward sets rewarded, and onAdClose reads it to warn a viewer who closed early.
        // onError and onAdShow move to the UI thread themselves; the other callbacks touch the
        // page and dialog on whatever thread calls them.
        RewardVideoListener listener = new RewardVideoListener() {
            boolean rewarded;

            @Override
            public void onLoaded(final String adId, final int index) {
            }

            // Failure path. Logs ad_v2 action "3" and an ad_pub event "5", hides the loading
            // dialog and reports videoCompleteCallBack "0" to the page, then toasts with errorCode
            // appended.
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

            // Logs the same way as onError and still reports videoCompleteCallBack "0", but leaves
            // the loading dialog open and shows no toast.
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

            // Logs action "4" and asks t_2.l to grant the reward for actType and actId. The page
            // hears videoCompleteCallBack "1" only when the grant succeeds, and "0" when it fails.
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

            // Logs action "1" and a show event "1", tells the page videoShowCallBack, and closes
            // the loading dialog now that the ad covers the screen.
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

            // Resets c7 to "", the counterpart of storing actId when the ad started, and sends
            // onVideoClose whether or not a reward was earned.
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

            // Logs action "2" and a click event "2" under the bid "sign_task" instead of "ad_pub",
            // and closes the loading dialog.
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
        l_2.D(mActivity, defaultSignAdPosition, listener);
        c_2.n("完整看完短视频，可获得奖励");
        // remember the current activity id; cleared again when the ad closes
        i1_2.G2().c7(actId);
    }

    /**
     * Returns false and records the time when more than 1300 ms have passed since lastDetailTime;
     * otherwise returns true and leaves the time alone. Example: last tap at 10,000 ms and now
     * 10,900 gives 900, so true; now 11,400 gives 1,400, so false, and lastDetailTime becomes
     * 11,400. toAmountRecharge and toMainTab use it, sharing the clock with bookStoreClick.
     */
    private boolean tooFast() {
        long nowTime = System.currentTimeMillis();
        if ((nowTime - lastDetailTime) > 1300) {
            lastDetailTime = nowTime;
            return false;
        } else {
            return true;
        }
    }

    /**
     * Forwards eight task fields to f_2.j. ad_video_step is read with optInt, so a missing or
     * non-numeric value becomes 0. Input that is not a JSON object is ignored.
     */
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

    /**
     * Looks up every id in bookIds with one request and stores the results through addBooksToShelf
     * on the io scheduler. Missing or empty bookIds, a null reply, a missing public bean, a status
     * other than "0", an empty list or any exception all end in onError. With isNeedCallback 1 the
     * page gets addShelfCallback(true) or (false); any other value sends nothing. Example:
     * {"bookIds":["11","12"],"isNeedCallback":1} calls addShelfCallback(true) once both are
     * stored.
     */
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
        Observable<String> observer = Observable.create(new ObservableOnSubscribe<String>() {

            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                try {
                    List<String> ids = null;
                    if (bookIds != null && bookIds.length() > 0) {
                        ids = new ArrayList<>();
                        for (int i = 0; i < bookIds.length(); i++) {
                            // optString turns numeric ids into text, so a bookIds entry of 11 is
                            // requested as "11".
                            ids.add(bookIds.optString(i));
                        }
                    }
                    if (ids == null) {
                        emitter.onError(new RuntimeException());
                        return;
                    }
                    BookDetailListBeanInfo responseBean = v1.c_2.Y(mActivity).g0(ids);

                    if (responseBean == null) {
                        emitter.onError(new RuntimeException());
                        return;
                    }

                    PublicResBean mPublicBean = responseBean.publicBean;
                    if (mPublicBean == null) {
                        emitter.onError(new RuntimeException());
                        return;
                    }

                    String status = mPublicBean.getStatus();
                    if (!"0".equals(status)) {
                        emitter.onError(new RuntimeException());
                        return;
                    }
                    List<BookInfoResBeanInfo.BookInfoResBean> listBookDetailBean = responseBean.listBookDetailBean;
                    if (listBookDetailBean == null || listBookDetailBean.size() <= 0) {
                        emitter.onError(new RuntimeException());
                        return;
                    }
                    addBooksToShelf(listBookDetailBean, emitter);
                    emitter.onNext("");
                } catch (Exception e) {
                    emitter.onError(new RuntimeException());
                }
            }
        });
        observer.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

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

    /**
     * Only page "payTimeMask" sends EventBus message 410025. Other page values and input that is
     * not JSON do nothing.
     */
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

    /**
     * On the UI thread, reads planId (falling back to plan_id when planId is empty), id and msg.
     * AutoVipActivity opens only when both the plan id and id are non-empty. Bad JSON is only
     * printed.
     */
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

    /**
     * Sends phoneNum with every space removed ("12 34 56" becomes "123456"), veriCode and
     * sourceType to j0_2.f with the host cast to IssActivity; the other positional values are
     * fixed. On success the page is told bindingTelCallback by loading h0_2.a plus the call
     * string, and the same URL goes to SensorsDataAutoTrackHelper.loadUrl2.
     */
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

    /**
     * Acts only when the host is a CenterDetailActivity: it opens LoginActivity with
     * is_account_bind_phone set to true. Other hosts get no reaction.
     */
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

    /**
     * Records the agreement through i1_2.G2().W3(true).
     */
    @Override
    @JavascriptInterface
    public void agreeUseProtocol(String call) {
        i1_2.G2().W3(true);
    }


    /**
     * Set through setOnReceiveCallLongClickListener and fired by bookStoreClick type 37.
     */
    private ReceiveLongClickListener receiveLongClickListener;

    /**
     * 长按事件回调
     */
    public interface ReceiveLongClickListener {
        void onReceive(boolean isLongClick);
    }

    /**
     * Main tap dispatcher: type picks the action, and id, title and positionId carry type-specific
     * data, often JSON in positionId. now is read once on entry, so branches that run later inside
     * a Runnable still compare the tap time, not the run time, with lastDetailTime. Types 2, 7,
     * 11, 22 and 99 have empty branches, and an unknown type does nothing.
     */
    @JavascriptInterface
    public void bookStoreClick(final String id, String type, final String title, final String positionId) {
        final long now = System.currentTimeMillis();
        ALog.m("WebManager,id:" + id + ",type:" + type + ",title:" + title + ",positionId:" + positionId);
        ALog.p("WebManager,id:" + id + ",type:" + type + ",title:" + title + ",positionId:" + positionId);
        ALog.b("bookStoreClick:" + type);
        // Type 1 opens a book: positionId "openBook" goes straight to the reader through r1.a.g,
        // anything else to BookDetailActivity. The 1300 ms guard is checked when the Runnable
        // runs: taps at 10,000 and 10,900 ms open once, because the second sees only 900 ms.
        if ("1".equals(type)) {
            onViewClick();
            m1.c_2.c(new Runnable() {
                @Override
                public void run() {
                    if (now - lastDetailTime > 1300) {
                        lastDetailTime = now;
                        if ("openBook".equals(positionId)) {
                            r1.a.g(mActivity, 1, -1, id, null, 0L, false);
                        } else {
                            BookDetailActivity.launch(mActivity, id);
                        }
                    }
                }
            });
        } else if ("2".equals(type)) {

        } else if ("3".equals(type)) {
            //小分类书籍列表页
            m1.c_2.c(new Runnable() {
                @Override
                public void run() {
                    if (now - lastDetailTime > 1300) {
                        lastDetailTime = now;
                        // Type 3 opens BookstoreCategoryDirecActivity with id as bookTypeId,
                        // title, and positionId as listType. When uFrom is set, the event uFrom +
                        // "from_direc" is logged before the launch.
                        Intent intent = new Intent(mActivity, BookstoreCategoryDirecActivity.class);
                        intent.putExtra("bookTypeId", id);
                        intent.putExtra("title", title);
                        intent.putExtra("listType", positionId);
                        if (!TextUtils.isEmpty(uFrom)) {
                            t1_2.i(mActivity, uFrom + "from_direc", null, 1);
                        }
                        mActivity.startActivity(intent);
                        IssActivity.showActivity(mActivity);
                    }
                }
            });
        } else if ("4".equals(type)) {
            //用户中心
            onViewClick();
            m1.c_2.c(new Runnable() {
                @Override
                public void run() {
                    // Type 4 opens CenterDetailActivity. positionId may be JSON whose url wins
                    // over title: {"url":"/vip"} with title "/old" opens /vip, and an unparsable
                    // positionId lands in the catch and opens nothing. operatefrom is copied from
                    // the host intent; only when that is empty and uFrom is "from_main_store" is
                    // it replaced by j_2's simple class name.
                    if (!TextUtils.isEmpty(positionId) || !TextUtils.isEmpty(title)) {
                        try {
                            String url = null;
                            if (!TextUtils.isEmpty(positionId)) {
                                url = new JSONObject(positionId).optString("url", "");
                            }

                            if (!TextUtils.isEmpty(url) || !TextUtils.isEmpty(title)) {
                                f_2.X0("H5点击");
                                Intent intent = new Intent(mActivity, CenterDetailActivity.class);
                                intent.putExtra("url", TextUtils.isEmpty(url) ? title : url);
                                intent.putExtra("paramAppend", true);
                                intent.putExtra("web", "1021");
                                if (mActivity.getIntent() != null) {
                                    String operatefrom = mActivity.getIntent().getStringExtra("operatefrom");
                                    if (TextUtils.isEmpty(operatefrom) && TextUtils.equals(uFrom, "from_main_store")) {
                                        operatefrom = j_2.class.getSimpleName();
                                    }
                                    intent.putExtra("operatefrom", operatefrom);
                                }
                                if (!TextUtils.isEmpty(uFrom)) {
                                    t1_2.i(mActivity, uFrom + "from_center", null, 1);
                                }
                                mActivity.startActivity(intent);
                                IssActivity.showActivity(mActivity);
                            }
                        } catch (Exception e) {
                            ALog.I(e);
                        }
                    }
                }
            });
        } else if ("5".equals(type)) {
            // Type 5 opens positionId's url with ACTION_VIEW. An empty url returns, and any
            // failure, such as no app to handle the URI, is dropped silently.
            try {
                if (!TextUtils.isEmpty(positionId)) {
                    JSONObject json = new JSONObject(positionId);
                    String url = json.optString("url", "");
                    if (TextUtils.isEmpty(url)) {
                        return;
                    }
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    mActivity.startActivity(intent);
                }
            } catch (Exception e) {

            }
        } else if ("6".equals(type)) {
            //充值
            onViewClick();
            // Type 6 starts a recharge. recharge_type defaults to 0 and need_callback to -1 when
            // positionId is absent or not JSON. On success, need_callback 1 calls
            // window.taskCallback(1), and any other value reloads the page. Failures are only
            // logged.
            if (mActivity != null) {
                int rechargeType = 0;
                int needCallback = -1;
                if (!TextUtils.isEmpty(positionId)) {
                    try {
                        JSONObject json = new JSONObject(positionId);
                        rechargeType = json.optInt("recharge_type", 0);
                        needCallback = json.optInt("need_callback", -1);
                    } catch (Exception e) {

                    }
                }
                // operatefrom is "" when the host has no intent, and null when the extra is
                // missing.
                String operatefrom = mActivity.getIntent() != null ? mActivity.getIntent().getStringExtra("operatefrom") : "";
                if (!TextUtils.isEmpty(uFrom)) {
                    t1_2.i(mActivity, uFrom + "from_recharge", null, 1);
                }
                final int finalNeedCallback = needCallback;
                Listener listener = new Listener() {
                    @Override
                    public void onFail(Map map) {
                        ALog.h("WebManager: recharge onFail->" + map);
                    }

                    @Override
                    public void onSuccess(int i, Map map) {
                        ALog.h("WebManager: recharge onSuccess->" + map);
                        if (finalNeedCallback == 1) {
                            a2_2.a(mActivity, mWebView, "javascript:window.taskCallback(1)");
                        } else {
                            if (mWebView != null) {
                                mWebView.reload();
                            }
                        }
                    }
                };
                x1_2.p0(mActivity, listener, operatefrom, title, RechargeAction.RECHARGE.ordinal(), null, null, null, null, "", rechargeType, 0);
            }
        } else if ("7".equals(type)) {

        } else if ("8".equals(type)) {
            // Type 8 finishes a host other than Main2Activity and then calls r1.a.c with it. On
            // Main2Activity nothing happens.
            if (!(mActivity instanceof Main2Activity)) {
                mActivity.finish();
                r1.a.c(mActivity);
            }
        } else if ("10".equals(type)) {
            // Type 10 runs on the calling thread. The guard is updated before the emptiness check,
            // so an incomplete call still blocks taps for 1300 ms. title is split on "_" into book
            // title, introduction and optional vfrom: "Moon_Short_x" gives Moon, Short and x;
            // "Moon" gives Moon for both; "Moon_" also gives one part, because split drops
            // trailing empty strings.
            if (now - lastDetailTime > 1300) {
                lastDetailTime = now;
                if (TextUtils.isEmpty(id) || TextUtils.isEmpty(title) || TextUtils.isEmpty(positionId))
                    return;
                String[] sess = title.split("_");
                Map<String, String> bookInfoMap = new HashMap<>();
                String vfrom = "";
                if (sess.length > 1) {
                    bookInfoMap.put("bTitle", sess[0]);
                    bookInfoMap.put("indroduce", sess[1]);
                    if (sess.length > 2) {
                        vfrom = sess[2];
                    }
                } else {
                    bookInfoMap.put("bTitle", sess[0]);
                    bookInfoMap.put("indroduce", sess[0]);
                }
                String btitle = TextUtils.isEmpty(bookInfoMap.get("bTitle")) ? "" : bookInfoMap.get("bTitle");
                t1_2.d(mActivity, "e001", btitle, 1);
                l2.c_2.q(mActivity, id, bookInfoMap.get("indroduce"), positionId, vfrom);
            }
        } else if ("11".equals(type)) {
        } else if ("12".equals(type)) { //下载大图并分享
            // Type 12 shares a big image. onViewClick and the log run before the guard. id and
            // positionId's bigImg are required, and a missing one shows the invalid-parameter
            // toast. The host's award type is set with -1 and a progress dialog appears; a0_2 then
            // fetches the image, l2.c_2.e shares it, and both download outcomes close the dialog
            // through dismissLoaddingDialog.
            onViewClick();
            ALog.m("WebManager,id:" + id + ",type:" + type + ",title:" + title + ",positionId:" + positionId);
            if (now - lastDetailTime > 1300) {
                lastDetailTime = now;
                t1_2.b(mActivity, "e201");
                if (TextUtils.isEmpty(id) || TextUtils.isEmpty(positionId)) {
                    c_2.t("操作失败，原因：调用参数不正确");
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(positionId);
                    String bigImgPath = jsonObject.optString("bigImg");
                    if (TextUtils.isEmpty(bigImgPath)) {
                        c_2.t("操作失败，原因：调用参数不正确");
                        return;
                    }
                    if (mActivity instanceof CenterDetailActivity) {
                        ((CenterDetailActivity) mActivity).setAwardType(id, -1);
                        ((CenterDetailActivity) mActivity).showDialog("正在生成分享内容，请稍后...");
                    }
                    if (mFragment instanceof MainSignFragment) {
                        ((MainSignFragment) mFragment).u1(id, -1);
                        if (mActivity instanceof IssActivity) {
                            ((IssActivity) mActivity).showDialog("正在生成分享内容，请稍后...");
                        }
                    }
                    a0_2.g().c(mActivity, bigImgPath, new a0_2.k_2() {
                        @Override
                        public void downloadFailed() {
                            c_2.t("分享失败，请重试");
                            dismissLoaddingDialog();
                        }

                        @Override
                        public void downloadSuccess(Bitmap bitmap) {
                            l2.c_2.e(mActivity, 2, null, null, null, bitmap, false);
                            dismissLoaddingDialog();
                        }
                    }, false);
                } catch (Exception e) {
                    ALog.I(e);
                }
            }
        } else if ("13".equals(type)) { //第三方平台分享，带图片
            // Type 13 reads url, title, des, img, share_type and success_toast from positionId.
            // The award type is share_type when it is above 0, and SHARE_SIGN_GIVE_AWARD_TYPE for
            // 0 or a missing value. id "1" shares the downloaded image to PLATFORM_WX_MOMENTS and
            // id "2" to PLATFORM_WX_FRIEND; any other id only sets the award type.
            if (now - lastDetailTime > 1300) {
                lastDetailTime = now;
                if (TextUtils.isEmpty(id) || TextUtils.isEmpty(positionId)) {
                    c_2.t("操作失败，原因：调用参数不正确");
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(positionId);

                    final String url = jsonObject.optString("url");
                    final String shareTitle = jsonObject.optString("title");

                    final String des = jsonObject.optString("des");
                    final String img = jsonObject.optString("img");
                    final int shareType = jsonObject.optInt("share_type");
                    final String successToast = jsonObject.optString("success_toast");
                    if (!TextUtils.isEmpty(successToast)) {
                        // u.a.b0 is a static field, so the toast text stays set for later shares;
                        // nothing here clears it.
                        u.a.b0 = successToast;
                    }

                    if (mActivity instanceof CenterDetailActivity) {
                        if (shareType > 0) {
                            ((CenterDetailActivity) mActivity).setAwardType(id, shareType);
                        } else {
                            ((CenterDetailActivity) mActivity).setAwardType(id, CenterDetailActivity.SHARE_SIGN_GIVE_AWARD_TYPE);
                        }
                    }
                    if (mFragment instanceof MainSignFragment) {
                        if (shareType > 0) {
                            ((MainSignFragment) mFragment).u1(id, shareType);
                        } else {
                            ((MainSignFragment) mFragment).u1(id, CenterDetailActivity.SHARE_SIGN_GIVE_AWARD_TYPE);
                        }
                    }
                    if (TextUtils.equals(id, "1")) {
                        t1_2.b(mActivity, "g001");
                        a0_2.g().c(mActivity, img, new a0_2.k_2() {
                            @Override
                            public void downloadFailed() {
                                c_2.t("分享失败，请重试");
                            }

                            @Override
                            public void downloadSuccess(Bitmap bitmap) {
                                l2.c_2.f(mActivity, 1, url, shareTitle, des, bitmap, l2.c_2.PLATFORM_WX_MOMENTS, false);
                            }
                        }, false);
                    } else if (TextUtils.equals(id, "2")) {
                        t1_2.b(mActivity, "g002");
                        a0_2.g().c(mActivity, img, new a0_2.k_2() {
                            @Override
                            public void downloadFailed() {
                                c_2.t("分享失败，请重试");
                            }

                            @Override
                            public void downloadSuccess(Bitmap bitmap) {
                                l2.c_2.f(mActivity, 1, url, shareTitle, des, bitmap, l2.c_2.PLATFORM_WX_FRIEND, false);
                            }
                        }, false);
                    }
                } catch (Exception e) {
                    ALog.I(e);
                }
            }
        } else if ("14".equals(type)) {//第三方平台分享，分享链接
            // Type 14 follows type 13 but shares the link with the img URL passed as is, logging
            // g003 or g004, with no image download and no success_toast handling.
            if (now - lastDetailTime > 1300) {
                lastDetailTime = now;
                if (TextUtils.isEmpty(id) || TextUtils.isEmpty(positionId)) {
                    c_2.t("操作失败，原因：调用参数不正确");
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(positionId);

                    final String url = jsonObject.optString("url");
                    final String shareTitle = jsonObject.optString("title");
                    final String des = jsonObject.optString("des");
                    final String img = jsonObject.optString("img");
                    final int shareType = jsonObject.optInt("share_type");

                    if (mActivity instanceof CenterDetailActivity) {
                        if (shareType > 0) {
                            ((CenterDetailActivity) mActivity).setAwardType(id, shareType);
                        } else {
                            ((CenterDetailActivity) mActivity).setAwardType(id, CenterDetailActivity.SHARE_SIGN_GIVE_AWARD_TYPE);
                        }
                    }

                    if (mFragment instanceof MainSignFragment) {
                        if (shareType > 0) {
                            ((MainSignFragment) mFragment).u1(id, shareType);
                        } else {
                            ((MainSignFragment) mFragment).u1(id, CenterDetailActivity.SHARE_SIGN_GIVE_AWARD_TYPE);
                        }
                    }

                    if (TextUtils.equals(id, "1")) {
                        t1_2.b(mActivity, "g003");
                        l2.c_2.d(mActivity, url, shareTitle, des, img, l2.c_2.PLATFORM_WX_MOMENTS);
                    } else if (TextUtils.equals(id, "2")) {
                        t1_2.b(mActivity, "g004");
                        l2.c_2.d(mActivity, url, shareTitle, des, img, l2.c_2.PLATFORM_WX_FRIEND);
                    }
                } catch (Exception e) {
                    ALog.I(e);
                }
            }
        } else if ("15".equals(type)) {//分享弹窗
            // Type 15 parses positionId into ShareBeanInfo. Title "replace" opens the share dialog
            // in mode 3 without touching award types. Any other title sets the award type for id
            // "2" (share_type when above 0, else the sign default) and opens mode 2.
            if (now - lastDetailTime > 1300) {
                lastDetailTime = now;
                if (TextUtils.isEmpty(positionId)) {
                    c_2.t("操作失败，原因：调用参数不正确");
                    return;
                }

                try {
                    JSONObject object = new JSONObject(positionId);
                    ShareBeanInfo shareBeanInfo = new ShareBeanInfo();
                    shareBeanInfo.parseJSON(object);

                    ALog.m("分享参数：" + shareBeanInfo.toString());
                    if (TextUtils.equals("replace", title)) {
                        //代表替身
                        l2.c_2.p(mActivity, shareBeanInfo, 3, "替身模式");
                    } else {
                        int shareType = shareBeanInfo.shareType;
                        if (mActivity instanceof CenterDetailActivity) {
                            if (shareType > 0) {
                                ((CenterDetailActivity) mActivity).setAwardType("2", shareType);
                            } else {
                                ((CenterDetailActivity) mActivity).setAwardType("2", CenterDetailActivity.SHARE_SIGN_GIVE_AWARD_TYPE);
                            }
                        }
                        if (mFragment instanceof MainSignFragment) {
                            if (shareType > 0) {
                                ((MainSignFragment) mFragment).u1("2", shareType);
                            } else {
                                ((MainSignFragment) mFragment).u1("2", CenterDetailActivity.SHARE_SIGN_GIVE_AWARD_TYPE);
                            }
                        }
                        l2.c_2.p(mActivity, shareBeanInfo, 2, "签到");
                    }
                } catch (Exception e) {
                    ALog.I(e);
                }
            }
        } else if ("16".equals(type)) {
            // Type 16 records the sign state with v0(true), marks the sign red dot as done when
            // AppStatusBean has one, and broadcasts 410020.
            i2.p_2.v0(true);
            AppStatusBean appBean = AppStatusBean.instance;
            if (appBean != null && appBean.signRedDot != null) {
                appBean.signRedDot.isSign = 1;
            }
            EventBusUtils.sendMessage(410020);
        } else if ("17".equals(type)) {
            // Type 17 maps positionId to a main tab: "0" shelf, "3" personal, "4" discover, "5"
            // free, and "1", "2" or anything else store. Main2Activity is started first, then the
            // tab name goes in message 30025 to MainShelfPresenterImpl, and the current host
            // finishes unless it is Main2Activity.
            if (now - lastDetailTime > 1300) {
                lastDetailTime = now;
                Intent intent = new Intent(mActivity, Main2Activity.class);
                String string = "store";
                if ("0".equals(positionId)) {
                    string = "shelf";
                } else if ("1".equals(positionId) || "2".equals(positionId)) {
                    string = "store";
                } else if ("3".equals(positionId)) {
                    string = "personal";
                } else if ("4".equals(positionId)) {
                    string = "discover";
                } else if ("5".equals(positionId)) {
                    string = "free";
                }
                mActivity.startActivity(intent);
                Bundle bundle = new Bundle();
                bundle.putString("event_bookstore_type", string);
                // The bundle carries the tab name under event_bookstore_type; positionId "3", for
                // example, sends "personal".
                EventBusUtils.sendMessage(30025, "MainShelfPresenterImpl", bundle);
                if (!(mActivity instanceof Main2Activity)) {
                    mActivity.finish();
                }
            }
        } else if ("18".equals(type)) {
            // Type 18 toasts positionId as it is.
            c_2.t(positionId);
        } else if ("19".equals(type)) {
            // Type 19 posts to the WebView, so showBlock runs on the UI thread with the current
            // time in milliseconds as a quoted string.
            if (mWebView != null) {
                mWebView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mWebView != null) {
                            String currentTimeMillis = System.currentTimeMillis() + "";
                            a2_2.a(mActivity, mWebView, "javascript:showBlock('" + currentTimeMillis + "')");
                        }
                    }
                });
            }
        } else if ("20".equals(type)) {
            if (mWebView != null) {
                String titleLiteral = JSONObject.quote(title).replace("%", "\\u0025");
                a2_2.a(mActivity, mWebView, "javascript:redirectMore(" + titleLiteral + ")");
            }
        } else if ("21".equals(type)) {
            // Type 21: n3.b.b().d builds the intent from positionId and title, and a null result
            // stops here.
            Intent intent = n3.b.b().d(mActivity, 1, positionId, title, "21");
            if (intent == null) {
                return;
            }
            mActivity.startActivity(intent);
            IssActivity.showActivity(mActivity);
        } else if ("22".equals(type)) {
        } else if ("25".equals(type)) {
            // Type 25: pay actions "01" to "05" go to n3.b.b().f with webFrom and this WebView.
            // "06" runs e_2.f on the raw bookIds inside m1.c_2.a, then, inside m1.c_2.c, sends
            // txCallback with "1" and the first returned id when there is at least one. Other
            // actions are ignored.
            try {
                if (TextUtils.isEmpty(positionId)) {
                    return;
                }
                JSONObject json = new JSONObject(positionId);
                final String payAct = json.optString("action");
                final String commodityId = json.optString("commodity_id");
                final String bookIds = json.optString("bookIds");
                if ("01".equals(payAct)
                        || "02".equals(payAct)
                        || "03".equals(payAct)
                        || "04".equals(payAct)
                        || "05".equals(payAct)) {
                    n3.b.b().f(mActivity, payAct, commodityId, "1", bookIds, "H5", mWebView, o1.a.n(), webFrom);
                } else if ("06".equals(payAct)) {
                    m1.c_2.a(new Runnable() {
                        @Override
                        public void run() {
                            final ArrayList<String> successBookIds = e_2.f(bookIds);
                            m1.c_2.c(new Runnable() {
                                @Override
                                public void run() {
                                    if (successBookIds != null && successBookIds.size() > 0) {
                                        ALog.b("isSuccess");
                                        String successIds = successBookIds.get(0);
                                        String jsStr = h0_2.b("txCallback", "1", successIds);
                                        a2_2.a(mActivity, mWebView, jsStr);
                                    }
                                }
                            });
                        }
                    });
                }
            } catch (Exception e) {
                ALog.b("Exception:" + e);
            }
        } else if ("26".equals(type)) {
            try {
                // Type 26 toasts positionId when it is set, opens LoginActivity and records 7
                // through k0_2.f().D.
                m1.c_2.c(new Runnable() {
                    @Override
                    public void run() {
                        if (!TextUtils.isEmpty(positionId)) {
                            c_2.t(positionId);
                        }
                        Intent intent = new Intent(mActivity, LoginActivity.class);
                        mActivity.startActivity(intent);
                        IssActivity.showActivity(mActivity);
                        k0_2.f().D(7);
                    }
                });
            } catch (Exception e) {
                ALog.I(e);
            }
        } else if ("27".equals(type)) {
            try {
                // Type 27 is an app-install task. When pname is already installed, the task is
                // checked at once in test mode (every tid counts) and nothing is downloaded.
                // Otherwise the JSON is kept in itemBean for the resume() check. The APK from url
                // is then opened if a non-empty copy already exists under z_2.m(), or downloaded
                // by t0_2 otherwise.
                if (!s0_2.a(mActivity)) {
                    c_2.s(R.string.net_work_notuse);
                    return;
                }
                JSONObject jsonObj = new JSONObject(positionId);
                String url = jsonObj.optString("url");
                String pname = jsonObj.optString("pname");
                try {
                    PackageInfo packageInfo = mActivity.getPackageManager().getPackageInfo(pname, PackageManager.GET_SIGNATURES);
                    if (packageInfo != null) {
                        PackageInstallBean pib = new PackageInstallBean();
                        pib.c(jsonObj);
                        checkInstallPackage(pib, true);
                        return;
                    }
                } catch (Exception ex) {
                }

                // An existing itemBean is reused and c(jsonObj) is applied to it, so the saved
                // task follows the latest call.
                if (itemBean == null) {
                    itemBean = new PackageInstallBean();
                }
                itemBean.c(jsonObj);
                if (!TextUtils.isEmpty(url)) {
                    String name = z_2.q(url);//得到文件名字
                    String path = z_2.m() + name;
                    File file = new File(path);
                    if (z_2.k(path) && file.length() > 0) {
                        openFile(mActivity, file);
                        return;
                    }
                    long length = 0;
                    try {
                        // A filesize such as "abc" makes Long.valueOf throw, and this inner catch
                        // keeps the expected length at 0.
                        String length1 = jsonObj.optString("filesize");
                        if (!TextUtils.isEmpty(length1)) {
                            length = Long.valueOf(length1);
                        }
                    } catch (Exception ex) {
                    }
                    t0_2.g().d(mActivity, url, path, true, length, 1);

                }
            } catch (Exception e) {
                ALog.I(e);
                c_2.t("下载错误");
            }
        } else if ("99".equals(type)) {
        } else if ("100".equals(type)) {
            // Type 100 hands positionId to h0_2.a and shows the saved toast only when that returns
            // true.
            ALog.b("HTML:" + positionId);
            if (h0_2.a(positionId)) {
                c_2.t("保存成功");
            }
        } else if ("29".equals(type)) {
            // Type 29: positionId "1" shows a wait dialog on the IssActivity host and "2" hides
            // it; other values do nothing.
            if ("1".equals(positionId)) {
                ((IssActivity) mActivity).showDialog("请稍候...");
            } else if ("2".equals(positionId)) {
                ((IssActivity) mActivity).dissMissDialog();
            }
        } else if ("31".equals(type)) {
            //权益中心
            onViewClick();
            m1.c_2.c(new Runnable() {
                @Override
                public void run() {
                    // Type 31: when !C2() or p() holds and positionId is set, RightsCenterActivity
                    // opens with the tab index as text: {"tab":2} gives "2", {} gives "0", and
                    // unparsable JSON leaves "". When the condition fails, LoginActivity opens and
                    // 8 is recorded through D.
                    i1_2 userManager = i1_2.G2();
                    if (!userManager.C2() || userManager.p()) {
                        if (!TextUtils.isEmpty(positionId)) {
                            String vipTab = "";
                            try {
                                JSONObject resetJson = new JSONObject(positionId);
                                int tabIndex = resetJson.optInt("tab", 0);
                                vipTab = vipTab + tabIndex;
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            RightsCenterActivity.launch(mActivity, vipTab);
                        }
                    } else {
                        Intent intent = new Intent(mActivity, LoginActivity.class);
                        mActivity.startActivity(intent);
                        IssActivity.showActivity(mActivity);
                        k0_2.f().D(8);
                    }
                }
            });
        } else if ("32".equals(type)) {
            //我的VIP
            onViewClick();
            m1.c_2.c(new Runnable() {
                @Override
                public void run() {
                    // Type 32 opens CenterDetailActivity with positionId's url, or
                    // i1_2.H2(mActivity).A1() when there is none. The title falls back to the
                    // fixed "我的VIP" text, and is.my.vip is set.
                    String url = "";
                    try {
                        if (!TextUtils.isEmpty(positionId)) {
                            JSONObject resetJson = new JSONObject(positionId);
                            url = resetJson.optString("url", "");
                        }
                    } catch (Exception e) {
                        ALog.I(e);
                    }
                    try {
                        Intent intent = new Intent(mActivity, CenterDetailActivity.class);
                        intent.putExtra("url", TextUtils.isEmpty(url) ? i1_2.H2(mActivity).A1() : url);
                        intent.putExtra("notiTitle", TextUtils.isEmpty(title) ? "我的VIP" : title);
                        intent.putExtra("is.my.vip", true);
                        mActivity.startActivity(intent);
                        IssActivity.showActivity(mActivity);
                    } catch (Exception e) {
                        ALog.I(e);
                    }
                }
            });
        } else if ("33".equals(type)) {
            // Type 33 requires title, which becomes the LoginActivity url extra. id, when it
            // parses as JSON, becomes priMap and is dropped silently otherwise. Records 13 through
            // D.
            if (TextUtils.isEmpty(title)) {
                return;
            }
            try {
                m1.c_2.c(new Runnable() {
                    @Override
                    public void run() {
                        if (!TextUtils.isEmpty(positionId)) {
                            c_2.t(positionId);
                        }
                        HashMap<String, String> priMap = null;
                        if (!TextUtils.isEmpty(id)) {
                            try {
                                priMap = jsonToHashMap(id);
                            } catch (Exception e) {
                            }
                        }
                        Intent intent = new Intent(mActivity, LoginActivity.class);
                        intent.putExtra("url", title);
                        if (priMap != null) {
                            intent.putExtra("priMap", priMap);
                        }
                        mActivity.startActivity(intent);
                        IssActivity.showActivity(mActivity);
                        k0_2.f().D(13);
                    }
                });
            } catch (Exception e) {
                ALog.I(e);
            }
        } else if ("34".equals(type)) {
            //二级页跳转
            if (TextUtils.isEmpty(positionId)) {
                return;
            }
            // Type 34 opens CommonTwoLevelActivity with title first and positionId second; an
            // empty positionId stops before the click listener fires.
            onViewClick();
            CommonTwoLevelActivity.launch(mActivity, title, positionId);
        } else if ("35".equals(type)) {
            //跳转到VIP商店
            onViewClick();
            // Type 35 opens the store page for channel type "6" with an empty id and the
            // str_vipstore title.
            CommonStorePageActivity.launch(mActivity, "6", "", mActivity.getString(R.string.str_vipstore));
        } else if ("36".equals(type)) {  //添加书籍到书架
            onViewClick();
            // Type 36 hands positionId, expected to be JSON with bookId, to addBookToShelf.
            addBookToShelf(positionId);
        } else if ("37".equals(type)) {  //长按事件回调
            if (receiveLongClickListener != null) {
                // Type 37: the listener receives false when title is exactly "true" and true for
                // any other title, null included.
                receiveLongClickListener.onReceive(!TextUtils.equals(title, "true"));
            }
        }
    }


    /**
     * Reads isShow, isAgreementUpdate and isShield. isShield is written to the static w.E, which
     * affects every w, and only when the hosting dialog is a w. With isShow "1" and a hosting
     * dialog, a ready listener, if set, is told and the dialog is not shown here. Without one, the
     * dialog is shown unless isAgreementUpdate is "1"; on Main2Activity it goes through
     * i2.r_2.d().c with 8 instead of being shown directly.
     */
    @Override
    @JavascriptInterface
    public void canShow(final String result) {
        if (TextUtils.isEmpty(result)) {
            return;
        }

        try {
            JSONObject json = new JSONObject(result);
            String status = json.optString("isShow");
            String agreementUpdate = json.optString("isAgreementUpdate");

            if (mAbsDialog != null && (mAbsDialog instanceof w)) {
                w.E = json.optBoolean("isShield");
            }

            if ("1".equals(status) && mAbsDialog != null) {
                m1.c_2.c(new Runnable() {
                    @Override
                    public void run() {
                        if (onReadyListener == null) {
                            if (!"1".equals(agreementUpdate)) {
                                if (mActivity instanceof Main2Activity) {
                                    i2.r_2.d().c(mAbsDialog, 8, null);
                                } else {
                                    mAbsDialog.show();
                                }
                            }
                        } else {
                            onReadyListener.onReady();
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Expects a JSON array of install items. Empty input, text with neither "{" nor "[", a bean
     * whose a() is true, or a parse failure all reply with an empty installResult. A lone object
     * such as {"a":1} passes the character check but fails new JSONArray, so it is also answered
     * empty.
     */
    @JavascriptInterface
    public void checkInstall(String json) {
        ALog.p("安装任务：checkInstall：json" + json);
        try {
            if (TextUtils.isEmpty(json)) {
                callBackH5Result("");
                return;
            }
            if (!json.contains("{") && !json.contains("[")) {
                callBackH5Result("");
                return;
            }
            PackageInstallBean bean = new PackageInstallBean();
            bean.b(new JSONArray(json));
            if (!bean.a()) {
                checkInstallPackage(bean, false);
            } else {
                callBackH5Result("");
            }
        } catch (Exception e) {
            callBackH5Result("");
        }
    }

    /**
     * Runs the real install check on the task saved by type 27. It is called from resume(), so
     * each resume after such a task checks again; with no saved task nothing is sent.
     */
    public void checkLqTaskInstallPackage() {
        ALog.p("领取任务校验：checkLqTaskInstallPackage：itemBean：" + itemBean);
        if (itemBean != null) {
            checkInstallPackage(itemBean, false);
        }
    }

    /**
     * Blanks the page by loading about:blank through m1.c_2.c and reports the same URL to
     * SensorsDataAutoTrackHelper.loadUrl2.
     */
    public void clear() {
        if (mWebView != null) {
            m1.c_2.c(new Runnable() {
                @Override
                public void run() {
                    WebView webView = mWebView;
                    webView.loadUrl("about:blank");
                    SensorsDataAutoTrackHelper.loadUrl2(webView, "about:blank");
                }
            });
        }
    }

    /**
     * On the UI thread, first runs dismissDialog, which closes the hosting dialog and finishes a
     * MoreChapterOrderActivity host. Then code 1 calls r1.a.e with true and code 2 with false;
     * other codes only dismiss.
     */
    @Override
    @JavascriptInterface
    public void closeClient(final int code) {

        if (mActivity != null) {

            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ALog.c("WebManager", "closeClient");

                    dismissDialog("");

                    if (code == 1) {
                        r1.a.e(mActivity, true);

                    } else if (code == 2) {
                        r1.a.e(mActivity, false);
                    }
                }
            });
        }
    }

    /**
     * MoreChapterOrderActivity closes through finshSelf, and Main2Activity is never closed.
     * CenterDetailActivity goes back through onBackPressed posted on the WebView, which is skipped
     * when the WebView is gone. Any other host finishes.
     */
    @Override
    @JavascriptInterface
    public void closePage() {

        if (mActivity != null) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mActivity instanceof MoreChapterOrderActivity) {
                        ((MoreChapterOrderActivity) mActivity).finshSelf();
                    } else if (!(mActivity instanceof Main2Activity)) {
                        if (mActivity instanceof CenterDetailActivity) {
                            if (mWebView != null) {
                                mWebView.post(new Runnable() {
                                    public void run() {
                                        mActivity.onBackPressed();
                                    }
                                });
                            }
                            return;
                        }
                        mActivity.finish();
                    }
                }
            });
        }

    }

    /**
     * Routes the url field through SchemeRouter.c on the UI thread. An empty url or input that is
     * not JSON does nothing.
     */
    @JavascriptInterface
    public void deepLink(final String params) {
        if (mActivity != null) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    JSONObject json = optJSONObject(params);
                    if (json != null) {
                        String url = json.optString("url");
                        if (!TextUtils.isEmpty(url)) {
                            SchemeRouter.c(mActivity, url);
                        }
                    }
                }
            });
        }
    }

    /**
     * Detaches the WebView from its parent (detach failures are ignored), frees and destroys it,
     * sets the field to null and requests a garbage collection. Later methods that check mWebView
     * for null, such as pause, resume and both loadJS forms, then skip their work.
     */
    public void destory() {
        if (mWebView != null) {
            try {
                ViewGroup parent = (ViewGroup) mWebView.getParent();
                if (parent != null) {
                    parent.removeView(mWebView);
                }
            } catch (Exception e) {
            }
            mWebView.freeMemory();
            mWebView.removeAllViews();
            mWebView.destroy();
            mWebView = null;
            System.gc();
        }
    }

    /**
     * Passes actId, setId and groupId, in that order, to w.R when the hosting dialog is a w.
     */
    @JavascriptInterface
    public void dialogSetIds(final String params) {
        JSONObject json = optJSONObject(params);
        if (json != null) {
            String setId = json.optString("setId");
            String groupId = json.optString("groupId");
            String actId = json.optString("actId");
            if (mAbsDialog != null && (mAbsDialog instanceof w)) {
                ((w) mAbsDialog).R(actId, setId, groupId);
            }
        }
    }

    /**
     * On the UI thread, dismisses the hosting dialog if there is one and finishes a
     * MoreChapterOrderActivity host through finshSelf. closeClient and toLotOrderPay call it with
     * "".
     */
    @Override
    @JavascriptInterface
    public void dismissDialog(String url) {
        if (mActivity != null) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mAbsDialog != null) {
                        mAbsDialog.dismiss();
                    }
                    if (mActivity != null && mActivity instanceof MoreChapterOrderActivity) {
                        ((MoreChapterOrderActivity) mActivity).finshSelf();
                    }
                }
            });
        }
    }

    /**
     * Offline devices get r1.a.f(true) and nothing else. The file name from z_2.q(url) is looked
     * up under z_2.m(): an existing non-empty file opens at once, otherwise t0_2 downloads it with
     * filesize as the expected size and checkSize (default false). A non-numeric filesize such as
     * "12ab" makes Long.valueOf throw, which reaches the catch and also calls r1.a.f(true).
     */
    @Override
    @JavascriptInterface
    public void downloadAPK(String params) {
        JSONObject json = optJSONObject(params);
        if (json != null) {
            try {
                if (!s0_2.a(mActivity)) {
                    r1.a.f(mActivity, true);
                    return;

                }

                String downurl = json.optString("url");
                String filesize = json.optString("filesize");
                boolean checkSize = json.optBoolean("checkSize", false);
                if (!TextUtils.isEmpty(downurl)) {
                    String fileName = z_2.q(downurl);
                    String apkFile = z_2.m() + fileName;
                    File file = new File(apkFile);
                    if (z_2.k(apkFile) && file.length() > 0) {
                        openFile(mActivity, file);
                    } else {
                        long size = 0;
                        if (!TextUtils.isEmpty(filesize)) {
                            size = Long.valueOf(filesize);
                        }
                        t0_2.g().e(mActivity, downurl, apkFile, true, size, checkSize);
                    }
                }
            } catch (Exception e) {
                ALog.I(e);
                r1.a.f(mActivity, true);
            }
        }
    }

    /**
     * Needs both the activity and the WebView, then forwards error_desc, url, bookId and chapterId
     * to f_2.N in that order.
     */
    @JavascriptInterface
    public void errorUpload(final String params) {
        if (mActivity == null) {
            return;
        }

        if (mWebView == null) {
            return;
        }
        JSONObject json = optJSONObject(params);
        if (json != null) {
            String errorurl = json.optString("url");
            String errorDesc = json.optString("error_desc");
            String bookid = json.optString("bookId");
            String chapterid = json.optString("chapterId");

            f_2.N(errorDesc, errorurl, bookid, chapterid);
        }

    }

    /**
     * Hands the host activity to y.b().e.
     */
    @Override
    @JavascriptInterface
    public void exitApp(String url) {
        y.b().e(mActivity);
    }

    /**
     * Claims task "11" for id on the io scheduler, and only a successful claim puts bookId on the
     * shelf. A book already stored locally is marked and updated. Otherwise its detail is fetched
     * and stored with its chapters, and an empty chapter list counts as failure. Success toasts
     * msg when it is set and calls contractSuccessCallback; any failure shows the claim-failed
     * toast. Bad JSON or an empty bookId returns without a message.
     */
    @Override
    @JavascriptInterface
    public void exitReadAccessBook(String result) {
        try {
            JSONObject json = new JSONObject(result);
            final String bookId = json.optString("bookId");
            final String id = json.optString("id");
            final String msg = json.optString("msg");
            if (TextUtils.isEmpty(bookId)) {
                return;
            }
            Single.create(new SingleOnSubscribe<UserGrowBean>() {
                @Override
                public void subscribe(SingleEmitter<UserGrowBean> emitter) throws Exception {

                    UserGrowBean r = v1.c_2.X().R0("11", id, null);
                    if (r != null && r.isSuccess()) {
                        BookInfo bookInfo = i2.o_2.V(u.a.b(), bookId);
                        if (bookInfo != null) {
                            bookInfo.bookid = bookId;
                            bookInfo.addBookToShelf();
                            i2.o_2.d1(u.a.b(), bookInfo);
                            emitter.onSuccess(r);
                            return;
                        }

                        BookInfoResBeanInfo bookInfoResBeanInfo = v1.c_2.Y(mActivity).p(bookId, 1);

                        if (bookInfoResBeanInfo != null && bookInfoResBeanInfo.getBookInfoBean() != null) {
                            List<BookInfoResBeanInfo.ChapterInfo> chapterInfoList = bookInfoResBeanInfo.getBookInfoBean().getBookChapterBeanList();

                            // Chapters are stored only when i0_2.a returns false for the list.
                            if (!i0_2.a(chapterInfoList)) {
                                h_2.a(mActivity, chapterInfoList, bookInfoResBeanInfo.getBookInfoBean().getBookDetailInfoResBean(), true, null);
                                BookInfo newBookInfo = new BookInfo();
                                newBookInfo.bookid = bookId;
                                newBookInfo.addBookToShelf();

                                // 更新书架
                                i2.o_2.d1(u.a.b(), newBookInfo);
                                emitter.onSuccess(r);
                                return;
                            }
                        }
                    }
                    emitter.onError(new RuntimeException());
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<UserGrowBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onSuccess(UserGrowBean userGrowBean) {
                            if (!TextUtils.isEmpty(msg)) {
                                c_2.t(msg);
                            }
                            if (mWebView != null) {
                                String jsUrl = h0_2.a + h0_2.b("contractSuccessCallback", "");
                                mWebView.loadUrl(jsUrl);
                                SensorsDataAutoTrackHelper.loadUrl2(mWebView, jsUrl);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            c_2.t("领取失败");
                            ALog.G(e);
                        }
                    });

        } catch (Exception e) {
        }
    }

    /**
     * Returns i1_2.G2().z2() to the page synchronously. The ad flows write c7 with a task or
     * activity id at launch and "" on close, and setFailTaskId writes "".
     */
    @JavascriptInterface
    public String getFailTaskId() {
        return i1_2.G2().z2();
    }

    /**
     * Builds recharge analytics params on top of o1.b.c's base map. item_id and item_name copy
     * content_id and content_name only for content_type 3, 5 or 14, and are empty otherwise.
     * Non-empty setId and groupId override set_id and group_id; empty ones keep the base values.
     * is_install_first_time is "1" when T2() is true and "2" otherwise. The map returned by
     * IshuguiRequest.b is the result.
     */
    public HashMap<String, String> getGhLogParams(String setId, String groupId) {
        HashMap<String, String> map = o1.b.c(new HashMap<String, String>());
        String contentid = map.get("content_id");
        String contenttype = map.get("content_type");
        if ("3".equals(contenttype) || "5".equals(contenttype) || "14".equals(contenttype)) {
            map.put("item_id", contentid);
            map.put("item_name", map.get("content_name"));
        } else {
            map.put("item_id", "");
            map.put("item_name", "");
        }
        map.put("recharge_location", "活动");
        map.put("discount_rate", "");
        map.put("button_name", "");
        map.put("is_batch_order", "");
        if (!TextUtils.isEmpty(setId)) {
            map.put("set_id", setId);
        } else if (!TextUtils.isEmpty(map.get("set_id"))) {
            map.put("set_id", map.get("set_id"));
        }
        if (!TextUtils.isEmpty(groupId)) {
            map.put("group_id", groupId);
        } else if (!TextUtils.isEmpty(map.get("group_id"))) {
            map.put("group_id", map.get("group_id"));
        }
        map.put("is_install_first_time", i1_2.G2().T2() ? "1" : "2");
        map.put("bid", "");
        map = IshuguiRequest.b(map);
        return map;
    }

    /**
     * Returns URL-encoded UTF-8 text, or "" when nothing can be built. With {"sign":"1"}, pub
     * comes from z0(true) and pri holds isLogin, sex and uId, plus key_sign, which C1 computes
     * over those three fields and pub before it is added. Any other input, including unparsable
     * JSON, answers only for a logged-in user with a non-empty id from k0_2.h. That reply adds
     * shareSupport and maxAward, and its pub comes from IshuguiRequest.V0 with no key_sign.
     */
    @Override
    @JavascriptInterface
    public String getH5ActivityJSON(String sign) {
        String h5ActivityParams = "";
        String signValue = "";
        try {
            if (!TextUtils.isEmpty(sign)) {
                JSONObject json = new JSONObject(sign);
                signValue = json.optString("sign");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //判断签到用户信息
        if ("1".equals(signValue)) {
            Map<String, String> pubMap = v1.c_2.X().z0(true);
            HashMap<String, String> priMap = new HashMap<String, String>();

            // isLogin is "1" when p() is true and "2" when it is false. The same rule gives "1" on
            // the second path, which only runs for a logged-in user.
            priMap.put("isLogin", !i1_2.H2(u.a.b()).p() ? "2" : "1");

            priMap.put("sex", i1_2.H2(u.a.b()).B1() + "");

            priMap.put("uId", i1_2.G2().r2());


            priMap.put("key_sign", v1.c_2.X().C1(priMap, pubMap));
            HashMap<String, Object> dataMap = new HashMap<String, Object>();

            dataMap.put("pri", priMap);
            dataMap.put("pub", pubMap);

            String result = e_2.a(dataMap);

            try {
                h5ActivityParams = URLEncoder.encode(result, "UTF-8");
            } catch (Exception e) {
                ALog.I(e);
            }
        } else {

            boolean isLogin = i1_2.H2(u.a.b()).p();

            if (isLogin) {
                String uId = k0_2
                        .h(u.a.b(), true);

                if (TextUtils.isEmpty(uId)) {
                    return h5ActivityParams;
                }

                HashMap<String, Object> jsonMap = new HashMap<String, Object>();
                HashMap<String, String> priMap = new HashMap<String, String>();
                jsonMap.put("pub", IshuguiRequest.V0(u.a.b(), false));
                // shareSupport is "2" when l2.c_2.u is true and "1" otherwise.
                priMap.put("shareSupport",l2.c_2.u(u.a.b())?"2":"1");
                priMap.put("isLogin", !i1_2.H2(u.a.b()).p() ? "2" : "1");

                priMap.put("sex", i1_2.H2(u.a.b()).B1() + "");

                priMap.put("maxAward", k0_2.f().j() + "");

                priMap.put("uId", uId);

                jsonMap.put("pri", priMap);

                String result = e_2.a(jsonMap);

                try {
                    h5ActivityParams = URLEncoder.encode(result, "UTF-8");
                } catch (Exception e) {
                    ALog.I(e);
                }
            }
        }
        return h5ActivityParams;
    }


    /**
     * Sends i2.p_2.Q's height as a number, e.g. getStatusBarHeightCallback(72), through a2_2.a.
     */
    @JavascriptInterface
    public void getStatusBarHeight(String url) {
        if (mActivity == null) {
            return;
        }
        final int statusbarHeight = i2.p_2.Q(mActivity);
        a2_2.a(mActivity, mWebView, "javascript:window.getStatusBarHeightCallback(" + statusbarHeight + ")");
    }

    /**
     * Only "fun_ad_video" is recognised and answers com.dz.ad.config.a.l(); any other key, null
     * included, answers false.
     */
    @JavascriptInterface
    public boolean getSupportByKey(String key) {
        if (TextUtils.equals(key, "fun_ad_video")) {
            return com.dz.ad.config.a.l();
        }
        return false;
    }

    @JavascriptInterface
    public long getTodayReadTime() {
        return i1_2.G2().j2();
    }

    public float getmPercent() {
        return mPercent;
    }

    /**
     * Looks the key up with an "h5_" prefix, so "daily" becomes "h5_daily", the same form
     * markToday stores. Replies hasMarkTodayCallback(true) or (false).
     */
    @JavascriptInterface
    public void hasMarkToday(String params) {
        if (mActivity == null) {
            return;
        }
        JSONObject json = optJSONObject(params);
        if (json != null) {
            String key = json.optString("key");
            boolean isClicked = i1_2.G2().I2("h5_" + key);
            a2_2.a(mActivity, mWebView, "javascript:window.hasMarkTodayCallback(" + isClicked + ")");
        }
    }

    /**
     * Only a CenterDetailActivity host hides its share view, on the UI thread; other hosts get no
     * reaction.
     */
    @JavascriptInterface
    public void hideShare() {
        if (mActivity != null && (mActivity instanceof CenterDetailActivity)) {
            mActivity.runOnUiThread(new Runnable() {
                public void run() {
                    ((CenterDetailActivity) mActivity).hideShareView();
                }
            });
        }
    }

    /**
     * Configures the WebView, then registers the bridges, clears any saved install task and
     * finally runs safeSetting. It must run before the page loads, because objects added with
     * addJavascriptInterface become visible to pages only from the next load. JavaScript, DOM and
     * database storage and file access are switched on, and the background is transparent.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @SuppressLint("JavascriptInterface")
    public void init() {
        final WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setAllowFileAccess(true);
        webSettings.setSavePassword(false);
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);
        webSettings.setUseWideViewPort(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Blocks http resources on https pages; the setting only exists from Lollipop on,
            // hence the version check.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        mWebView.setBackgroundColor(Color.TRANSPARENT);
        mWebView.setFocusable(true);
        mWebView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        mWebView.setVerticalScrollBarEnabled(false);
        initJsBridge();
        clearInstallTask();
        safeSetting();
    }

    /**
     * Registers five objects: "banner" with getPercent, this instance as "bookSotre",
     * "dz_web_umeng" with onEventValue, "JSObj" with showShare (share type 1), and a DzJsBridge
     * under its own name. Page scripts reach them only by these exact names.
     */
    public void initJsBridge() {
        mWebView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void getPercent(String result) {
                ALog.p("**************webview:getPercent:percent:" + result);
                try {
                    mPercent = Float.parseFloat(result);
                } catch (Exception e) {

                }
            }
        }, "banner");

        mWebView.addJavascriptInterface(this, "bookSotre");

        mWebView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void onEventValue(String data) {
                try {
                    JSONObject json = new JSONObject(data);
                    HashMap<String, String> param = new HashMap<>();
                    int du = 0;
                    String id = (String) json.remove("id");
                    if (json.isNull("duration")) {
                        du = 0;
                    } else {
                        du = ((Number) json.remove("duration")).intValue();
                    }
                    Iterator<String> keys = json.keys();
                    while (keys.hasNext()) {
                        String k = keys.next();
                        param.put(k, json.getString(k));
                    }
                    t1_2.h(mActivity, id, param, du);
                } catch (Exception err) {
                    ALog.b("onEventValue:" + err.toString());
                }
            }

        }, "dz_web_umeng");

        mWebView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void showShare(String param) {
                shareXSPToWX(param, 1);
            }
        }, "JSObj");
        mWebView.addJavascriptInterface(new DzJsBridge(mActivity, mWebView), "DzJsBridge");
    }

    /**
     * Answers i1_2.H2(...).p(), the same login test used for isLogin in getH5ActivityJSON.
     */
    @Override
    @JavascriptInterface
    public boolean isHasLogin(String url) {
        return i1_2.H2(u.a.b()).p();
    }

    @JavascriptInterface
    public boolean isOpenSign() {
        return i1_2.H2(mActivity).J0();
    }

    @JavascriptInterface
    public boolean isShowSharePullNew() {
        return i2.p_2.n0(mActivity);
    }

    /**
     * ad_position is read with optInt, so a missing value asks about position 0. The answer goes
     * to isSupportAdCallback.
     */
    @JavascriptInterface
    public void isSupportAd(String str) {
        if (mActivity == null) {
            return;
        }
        JSONObject json = optJSONObject(str);
        if (json != null) {
            int ad_position = json.optInt("ad_position");
            boolean isSupport = com.dz.ad.a.a().isSupportAdByPosition(ad_position);
            a2_2.a(mActivity, mWebView, "javascript:window.isSupportAdCallback(" + isSupport + ")");
        }
    }

    /**
     * Builds n3.a.a + n3.a.a(js, "") inside m1.c_2.c and loads it, also reporting it through
     * loadUrl2. Does nothing once the WebView is destroyed.
     */
    public void loadJS(final String js) {
        m1.c_2.c(new Runnable() {
            @Override
            public void run() {
                if (mWebView != null) {
                    String url = n3.a.a + n3.a.a(js, "");
                    WebView webView = mWebView;
                    webView.loadUrl(url);
                    SensorsDataAutoTrackHelper.loadUrl2(webView, url);
                }
            }
        });
    }


    /**
     * index is sent as its decimal text, e.g. 1200 becomes "1200", together with the fixed ad
     * type "4".
     */
    public void logAdEvent(String event, int index, String type, String bid) {
        o1.a.r()
                .v(bid, type, event, "" + index, "4");
    }

    /**
     * Empty params log with a null map. For act "export_to_freeapp", freeid from i2.p_2.q() is
     * added only when params parsed; a parse error skips it and the event is logged with a null
     * map.
     */
    @Override
    @JavascriptInterface
    public void logPv(String act, String obj, String params) {
        HashMap<String, String> map = null;
        if (!TextUtils.isEmpty(params)) {
            try {
                ALog.b("logPv:" + params);
                map = jsonToHashMap(params);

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

    /**
     * Handles params the same way as logPv, then logs through o1.a.r().x with act, obj, oper, the
     * map and objId.
     */
    @Override
    @JavascriptInterface
    public void logClick(String act, String obj, String oper, String objId, String params) {

        HashMap<String, String> map = null;
        if (!TextUtils.isEmpty(params)) {
            try {
                ALog.b("logClick:" + params);
                map = jsonToHashMap(params);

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

    /**
     * Empty or unparsable params log the event with a null map.
     */
    @Override
    @JavascriptInterface
    public void logEvent(String event, String obj, String params) {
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
     * Passes action first, then act_type, act_id, title_content, toast_name, style, payWay,
     * recharge_amount and unlock_chapters to f_2.g; missing fields are "".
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

    /**
     * Logs a recharge-dialog exposure with the fixed "曝光" label and six page fields, ending with
     * coupon_bundle.
     */
    @JavascriptInterface
    public void logDialogRecharged(String data) {
        JSONObject jsonObject = optJSONObject(data);
        if (jsonObject != null) {
            f_2.R0("曝光", jsonObject.optString("act_type"), jsonObject.optString("act_id")
                    , jsonObject.optString("title_content"), jsonObject.optString("toast_name")
                    , jsonObject.optString("recharge_amount"), jsonObject.optString("coupon_bundle"));
        }
    }

    /**
     * An empty sensorType is dropped; otherwise both strings go to f_2.k0 unchanged.
     */
    @JavascriptInterface
    public void logSensor(String sensorType, String sourceSinger) {
        if (TextUtils.isEmpty(sensorType)) {
            return;
        }
        f_2.k0(sensorType, sourceSinger);
    }

    /**
     * Forwards setId, groupId and scenceType to o1.c_2.b; a null activity or input that is not
     * JSON does nothing.
     */
    @JavascriptInterface
    public void logAdSetAllocation(String data) {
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

    /**
     * origin feeds the first argument and the page's action field the second; both must be
     * non-empty or the exposure is dropped. The channel, column and content id/name/pos fields,
     * content_type and trigger_time follow in that order.
     */
    @Override
    @JavascriptInterface
    public void logExposureV2(String data) {
        if (TextUtils.isEmpty(data)) {
            return;
        }
        try {
            ALog.o("DzLog v2", "logExposureV2");
            JSONObject logJsonObject = new JSONObject(data);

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

    /**
     * On the UI thread, mode 2 opens BookDetailActivity. Any other mode, including a missing one
     * read as 0, opens the reader directly through r1.a.g.
     */
    @Override
    @JavascriptInterface
    public void openBook(final String json) {
        if (mActivity != null) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onViewClick();
                    ALog.c("WebManager", "(openBook) json:" + json);
                    JSONObject jsonObject = optJSONObject(json);
                    if (jsonObject != null) {
                        String bookId = jsonObject.optString("bookId");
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

    /**
     * Opens CommonStorePageActivity with channelType first and channelId1 second; missing fields
     * pass on as "".
     */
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

    /**
     * The json is only logged; the click listener fires and the rank page opens.
     */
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

    /**
     * Shows a registering dialog only when the user id from r2() is empty, then runs u1_2.c().d.
     * Success closes the dialog and opens PersonAccountActivity; failure closes it and toasts
     * str_register_fail.
     */
    @Override
    @JavascriptInterface
    public void openPersonAccount(final String json) {
        if (mActivity != null) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ALog.c("WebManager", "(openPersonAccount) json:" + json);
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
                                    PersonAccountActivity.launch(mActivity);

                                }
                            });

                }
            });
        }
    }

    /**
     * Same register-then-open steps as openPersonAccount, ending in
     * BookCommentPersonCenterActivity.
     */
    @Override
    @JavascriptInterface
    public void openBookCommentPersonCenter(final String json) {
        if (mActivity != null) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ALog.c("WebManager", "(openBookCommentPersonCenter) json:" + json);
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

    /**
     * Opens the feedback screen on the UI thread; the json is only logged.
     */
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

    /**
     * Same register-then-open steps as openPersonAccount, ending in CloudBookShelfActivity.
     */
    @Override
    @JavascriptInterface
    public void openCloudBookShelf(final String json) {
        if (mActivity != null) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ALog.c("WebManager", "(openCloudBookShelf) json:" + json);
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

    /**
     * Same register-then-open steps as openPersonAccount, ending in RechargeRecordActivity.
     */
    @Override
    @JavascriptInterface
    public void openRechargeRecord(final String json) {
        if (mActivity != null) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ALog.c("WebManager", "(openRechargeRecord) json:" + json);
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

    /**
     * Same register-then-open steps as openPersonAccount, ending in ConsumeBookSumActivity.
     */
    @Override
    @JavascriptInterface
    public void openConsumeBookSum(final String json) {
        if (mActivity != null) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ALog.c("WebManager", "(openConsumeBookSum) json:" + json);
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

    /**
     * Logs uFrom + "from_recharge" when uFrom is set, then opens recharge through x1_2.o0 with the
     * host's operatefrom extra and the fixed "活动" label. Results are only logged.
     */
    @Override
    @JavascriptInterface
    public void openRechargeList(final String json) {
        if (mActivity != null) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onViewClick();
                    ALog.c("WebManager", "(openRechargeList) json:" + json);

                    String operateFrom = mActivity.getIntent() != null ?
                            mActivity.getIntent()
                                    .getStringExtra("operatefrom") :
                            "";

                    if (!TextUtils.isEmpty(uFrom)) {
                        t1_2.i(mActivity, uFrom + "from_recharge", null, 1L);
                    }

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

    /**
     * Calls n3.b.b().j only when M2() is false; when it is true the call does nothing.
     */
    @Override
    @JavascriptInterface
    public void openMyReadTime(final String json) {
        if (mActivity != null) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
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
        // Builds a new w for every call, unlike the cached dialogWebView, and passes url with
        // documentTitle, or "H5" when that is null. An empty url or bad JSON opens nothing.
        if (mActivity != null) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (json != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            String url = jsonObject.optString("url");
                            if (!TextUtils.isEmpty(url)) {
                                w mDialog = new w(mActivity, true);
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
     * Both branches can run for one call. A CenterDetailActivity host and a MainSignFragment each
     * get reload status "8" after g0_2.a(mActivity), and isSignInNOtify is set in either branch.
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

    /**
     * Notifies the click listener, then opens FreeAreaActivity with the fixed "bs_plus_" argument.
     */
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
     * Stores the key with the "h5_" prefix through E3, the same form hasMarkToday reads.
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

    /**
     * miniType and appUserId are read from miniPath through g_2.h and g_2.m, with r2() given as
     * the third argument to g_2.m. type is 1 or 2 only for those exact strings and 0 otherwise, so
     * a value like "3" opens with type 0.
     */
    @JavascriptInterface
    public void openMiniProgram(String json) {
        if (mActivity == null) {
            return;
        }
        JSONObject jsonObject = optJSONObject(json);
        if (jsonObject != null) {
            String miniName = jsonObject.optString("miniName");
            String miniPath = jsonObject.optString("miniPath");
            String miniType = g_2.h(miniPath, "miniType");
            int type = 0;
            if ("1".equals(miniType) || "2".equals(miniType)) {
                type = Integer.parseInt(miniType);
            }

            String appUserId = g_2.m(miniPath, "appUserId", i1_2.G2()
                    .r2());
            l2.c_2.w(mActivity, miniName, appUserId, type);
        }
    }

    /**
     * Inside m1.c_2.a, loads the local book, the bought chapter and the chapter after it, then
     * parses dataJson into PayLotOrderBeanInfo. Only when chapterInfos is non-empty and
     * n1.a.y().D(...).e() is true does it log and start n1.a.y().p with those chapters. A missing
     * book or chapter throws and is printed, and a parse failure is logged through ALog.H.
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
                    catelogInfo = i2.o_2.k0(activity, bookInfo.bookid, catelogid);
                    nextCatelogInfo = i2.o_2.G0(activity, catelogInfo);
                    PayLotOrderBeanInfo lotOrderBeanInfo = null;
                    try {
                        lotOrderBeanInfo = new PayLotOrderBeanInfo().parseJSON(new JSONObject(dataJson));
                    } catch (Exception e) {
                        ALog.H(e);
                    }
                    if (lotOrderBeanInfo != null && lotOrderBeanInfo.chapterInfos != null && lotOrderBeanInfo.chapterInfos.size() > 0) {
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

    /**
     * Forwards action and result to f_2.s0; input that is not JSON does nothing.
     */
    @JavascriptInterface
    public void luckActivity(String data) {
        JSONObject result = optJSONObject(data);
        if (result != null) {
            f_2.s0(result.optString("action"), result.optString("result"));
        }
    }

    /**
     * Host callbacks set through the setOn...Listener methods. Each is null until set, and every
     * caller checks for null.
     */
    private RefreshListener mOnRefreshListener;
    private ReadyListener onReadyListener;
    private ViewClickListener mOnViewClickListener;

    /**
     * Only a CenterDetailActivity host changes its pull-to-refresh state.
     */
    @JavascriptInterface
    public void setRefreshEnable(final boolean enable) {
        if (mActivity == null) {
            return;
        }
        if (mActivity instanceof CenterDetailActivity) {
            ((CenterDetailActivity) mActivity).setRefreshEnable(enable);
        }
    }

    /**
     * finishPage 1 becomes true and any other value false, for a CenterDetailActivity host only.
     */
    @JavascriptInterface
    public void setBackFinishPage(int finishPage) {
        if (mActivity != null && mActivity instanceof CenterDetailActivity) {
            ((CenterDetailActivity) mActivity).setBackFinishPage(finishPage == 1);
        }
    }

    /**
     * Resets the stored task id to "" through c7, the value getFailTaskId reads back through z2.
     */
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
        // On the UI thread, passes number and body to m_2.a. Empty input or bad JSON sends
        // nothing.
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
        // Spaces are stripped from phoneNum before W0 runs on the io scheduler. On the main
        // thread, status "0" with a result other than "1" toasts the reply message. A status other
        // than "0" toasts the message, or the generic retry text when it is empty, and errors show
        // the retry text. A null reply, or result "1" with status "0", shows nothing.
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                String phoneNum = jsonObject.optString("phoneNum");
                if (!TextUtils.isEmpty(phoneNum)) {
                    Observable.create(new ObservableOnSubscribe<LoginVerifyCodeBeanInfo>() {
                        @Override
                        public void subscribe(ObservableEmitter<LoginVerifyCodeBeanInfo> emitter) {
                            try {
                                v1.c_2 dataSourceRequest = v1.c_2.Y(u.a.b());
                                LoginVerifyCodeBeanInfo beanInfo = dataSourceRequest.W0(phoneNum.replace(" ", ""));
                                emitter.onNext(beanInfo);
                            } catch (Exception e) {
                                emitter.onError(e);
                            }
                        }
                    }).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<LoginVerifyCodeBeanInfo>() {
                                @Override
                                public void onSubscribe(Disposable d) {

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


    /**
     * Gives the page the same text getRequestWebParams builds for the host activity.
     */
    @JavascriptInterface
    public String requestWebParams() {
        return getRequestWebParams(mActivity);
    }

    /**
     * The network check comes before the activity check, so an offline call shows the no-network
     * toast even without a host. Otherwise i2.v.g().f runs with "2" and "web".
     */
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

    /**
     * Forwards the four content_* fields to the page-info listener; bad JSON is printed and the
     * listener is not called.
     */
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

    /**
     * When M2() is true, shows u.a.F, or str_ad_free_user_tip when that is empty, and opens
     * nothing. Otherwise notifies the click listener and calls n3.b.b().k with "sj" and "H5".
     */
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

    /**
     * Notifies the click listener and opens RightsCenterActivity with no tab; the json is only
     * logged.
     */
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

    /**
     * isVip opens the VIP type page with just the title. Otherwise title, firstCid and secondCid
     * must all be non-empty, or nothing opens.
     */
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

    /**
     * A keyword runs a search with source "3", and an empty keyword opens the plain search screen.
     * Input that is not JSON opens nothing, but the click listener has already fired.
     */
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

    /**
     * Notifies the host's refresh listener.
     */
    @Override
    @JavascriptInterface
    public void refresh(String json) {
        if (mOnRefreshListener != null) {
            mOnRefreshListener.onRefresh();
        }
    }

    /**
     * Returns the host's last touch as text built by e_2.a from four floats. [10, 20, 12, 40]
     * gives downx "10.0", downy "20.0", upx "12.0", upy "40.0", because float concatenation keeps
     * the decimal. Other hosts, or no data, give "".
     */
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

    /**
     * Sends message 410031 addressed to MainShelfFragment with no bundle.
     */
    @JavascriptInterface
    public void refreshMainShelf() {
        EventBusUtils.sendMessage(410031, "MainShelfFragment", null);
    }

    /**
     * Sends message 410026 with no target or bundle.
     */
    @JavascriptInterface
    public void refreshMainPersonal() {
        EventBusUtils.sendMessage(410026);
    }

    /**
     * Dismisses the hosting dialog. In a running RechargeListActivity it then calls the
     * presenter's i(), or closePage when there is no presenter; other hosts stop after the
     * dismiss.
     */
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
            int sdNum = 0;
            boolean sdCardMounted = b1_2.a();
            // Shifting right by 20 divides by 1,048,576, so 5,368,709,120 becomes 5120. The value
            // is cast to int before the mount check decides whether it is used.
            int freeMb = (int) (z_2.t() >> 20);
            if (sdCardMounted) {
                sdNum = freeMb;
            }
            return sdNum;
        } catch (Exception e) {

        }
        return 0;
    }

    /**
     * Passes state through unchanged to a CenterDetailActivity host on the UI thread.
     */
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

    /**
     * Passes type to a CenterDetailActivity host on the calling thread.
     */
    @JavascriptInterface
    public void operClientBackClick(int type) {
        if (mActivity != null && mActivity instanceof CenterDetailActivity) {
            ((CenterDetailActivity) mActivity).operClientBackClick(type);
        }
    }

    /**
     * A missing cancel field reads as false, which makes the hosting dialog neither cancelable nor
     * closable by an outside touch.
     */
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

    /**
     * The raw text must be a decimal integer such as "3"; anything else makes Integer.valueOf
     * throw and the call is dropped.
     */
    @JavascriptInterface
    public void setPh(String json) {
        try {
            ALog.b("setPh" + json);
            i1_2.H2(mActivity).S4(Integer.valueOf(json));
        } catch (Exception e) {

        }
    }

    /**
     * Hands the raw json to StepActivity.launch on the UI thread.
     */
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

    /**
     * Refreshes the award-set dialog with V0 first. It goes on only when app notifications are
     * enabled and d_2.c() is true; then the page gets closeAwardSetDialogCallback and the dialog
     * is dismissed.
     */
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

    /**
     * Parses json into f0.m_2 and stamps type into its f field: 0 from showShare, 1 from the JSObj
     * bridge. The share is shown only in a CenterDetailActivity and only when field a is
     * non-empty. Parse failures toast str_share_failed.
     */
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
        // When com.dz.ad.config.a.l() is false, returns at once with no page callback. showAdVideo
        // covers that case by loading its close callback itself.
        if (!com.dz.ad.config.a.l()) {
            return;
        }
        if (mLoadingDialog == null) {
            mLoadingDialog = new DialogLoading(mActivity);
        }
        mLoadingDialog.show();
        // adPosition serves as the bid of every log here, while the ad itself is requested with
        // position 0. onError loads failUrl. onAdClose loads rewardUrl or failUrl depending on
        // rewarded, and skips an empty URL.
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

    /**
     * type picks the flow. Types 1, 2 and 5 open showAdDialog with "sign", "sign_task" or
     * "sign_set" in the fifth position and givingType last; type 1's page source is
     * "sign_calendar" and the others use "sign_task". Type 4 first needs
     * isAdAvailableByPosition(11), then opens "sign_replay" and resets c7. Types 3 and 6 play a
     * reward video on the UI thread for "sign_task" or "un_box". Other types do nothing.
     */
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
                // A present signPopupOper becomes the CellRechargeBean. A bad one is dropped and
                // null is passed on.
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

    /**
     * Resumes the WebView and then checks any saved install task again, so a resume can send
     * installResult to the page.
     */
    public void resume() {
        if (mWebView != null) {
            mWebView.onResume();
        }
        checkLqTaskInstallPackage();
    }

    /**
     * Only openDialog reads this title.
     */
    public void setUrlTitle(String documentTitle) {
        this.documentTitle = documentTitle;
    }

    public interface ViewClickListener {
        void onClick();
    }

    public interface RefreshListener {
        void onRefresh();
    }

    public interface ReadyListener {
        void onReady();
    }


    /**
     * module becomes showAd's ad position, completeCallback its reward URL and closeCallback its
     * failure URL, all on the UI thread. With ads off, closeCallback loads right away, so the page
     * receives the same callback as an unrewarded view.
     */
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
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        WebView webView = mWebView;
                        webView.loadUrl(closeCallback);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, closeCallback);
                    }
                });
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the dialog through e0_2.O0 on the first call and wires its two callbacks; later
     * calls re-show the same instance through X0. Callback a sets the sign fragment's v1(false).
     * Callback b sets v1(true), calls t1() and resets a CenterDetailActivity host's params. The
     * host is cast to IssActivity for its support FragmentManager.
     */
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

    /**
     * Moves the call from the JavaScript thread into m1.c_2.c before showRewardVideoAdOnMainThread
     * runs.
     */
    @JavascriptInterface
    public void showRewardVideoAd(String param) {
        m1.c_2.c(new Runnable() {
            @Override
            public void run() {
                showRewardVideoAdOnMainThread(param);
            }
        });
    }

    /**
     * A non-empty rightTitle goes, with adRewardClick, to a CenterDetailActivity host and to a
     * MainSignFragment, both inside m1.c_2.c. An empty one is ignored.
     */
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

    /**
     * Uses share type 0, while the JSObj bridge's showShare uses 1.
     */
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
        // Forwards act_type, task_type, task_name, voucher, exp and is_success, then task_id
        // before ad_video_step, to f_2.h1; all are strings and missing ones are "".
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
     * @param pageSource 广告位与页面来源
     */

    public void showSignTaskADVideo(final String actType, final String taskId, final String positionStr,
                                       final f0.b pageSource) {

        // Network is checked first. positionStr falls back to 19 when it is not a number, e.g. ""
        // or "x", before the support check.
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

        // RewardVideoAdListener receives this manager, the page source, taskId and actType and
        // handles the ad callbacks. c7 is set to taskId after the request is handed to l_2.D.
        RewardVideoAdListener rewardVideoAdListener = new RewardVideoAdListener(this, pageSource, taskId, actType);

        l_2.D(mActivity, position, rewardVideoAdListener);
        c_2.n("完整看完30秒短视频，可获得奖励");
        i1_2.G2().c7(taskId);
    }

    /**
     * Requires adCode and activityId, then rebuilds the input as
     * {"adPosition":adCode,"actId":activityId} for showRewardVideoAd. actType is absent there, so
     * the reward grant receives "".
     */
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
            showRewardVideoAd(new JSONObject().put("adPosition", adCode).put("actId", activityId).toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs a direct recharge from page JSON with id, type, amount, couponId, set_id, group_id,
     * pre_order_id and needCallBack. The click listener fires before the null and 1300 ms checks,
     * so a rejected fast tap still counts as a click. Inside the runnable, when payment setting
     * 256 is non-zero, a1_2.l can stop the recharge for this payment type before anything is
     * shown.
     */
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

                // The click is logged with ext "7" before the loading dialog appears. The dialog
                // then cannot be closed by back or an outside touch until a callback dismisses it.
                dzLogRechargeClick(amount, "7");
                final DialogLoading loadingDialog = new DialogLoading(mActivity);
                loadingDialog.setCancelable(false);
                loadingDialog.setCanceledOnTouchOutside(false);
                loadingDialog.c(mActivity.getString(R.string.dialog_isLoading));
                loadingDialog.show();

                // Base params come from n1.a.y().x().s. id, type and amount go under
                // RechargeMsgResult keys s, v and u, and couponId goes under t only when it is
                // non-empty.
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

                // A pre_order_id marks a pre-order. scene becomes "18" instead of "7" and feeds
                // result logging and dealOnRechargeStatus, and message 410015 goes to
                // RechargeListActivity before payment starts.
                final String scene = hasPreOrder ? "18" : "7";
                if (hasPreOrder) {
                    EventBusUtils.sendMessage(410015, "RechargeListActivity",null);
                }

                final boolean finalHasPreOrder = hasPreOrder;
                Listener listener = new Listener() {

                    // Refreshes the user through E6 and the balance through setUserRemain, logs
                    // result "1" and closes the dialog. The reply is {"isSuccess":1} plus
                    // rechargeKdNum, and rechargeVouchersNum only when the main sum is present:
                    // sums "600" and "100" give
                    // {"isSuccess":1,"rechargeKdNum":"600","rechargeVouchersNum":"100"}.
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

                        // The complete-page check runs on every success, even when the page is
                        // called back; its result only decides whether the success toast appears
                        // in the non-callback case.
                        boolean completeUrlShown = checkRechargeCompleteUrl(map);

                        if (needCallBack == 1) {
                            a2_2.a(mActivity, mWebView, "javascript:window.callbackAfterRecharge(" + resultStr + ")");
                        } else {
                            if (!completeUrlShown) {
                                c_2.t(TextUtils.isEmpty(successMsg) ? (u.a.b().getResources().getString(R.string.congratulations_on_your_recharge_success)) : successMsg);
                            }
                        }
                        // Messages 10017 and 81111121 go out after the page is told; the second
                        // carries the recharge params under rechargeParams.
                        EventBusUtils.sendMessage(10017, null, null);

                        Bundle bundle = new Bundle();
                        bundle.putSerializable("rechargeParams", rechargeParams);
                        EventBusUtils.sendMessage(81111121, "", bundle);
                    }

                    // A null map returns before any reply or dismiss. needCallBack 1 sends
                    // {"isSuccess":0,"msg":...} with u3.a.a's message; otherwise that message is
                    // toasted. d2.n_2.a then runs and the dialog closes. Result "3" is logged only
                    // when recharge_order_num and recharge_status are both present and the status
                    // is not "6".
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

                    // Only payment types for which i4.f_2.e is true show status_change_msg in the
                    // loading dialog.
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
                // The gh params get ext "7" and are attached as e_2.a text under
                // recharge_gh_paramss before p3.a.b().a starts the RECHARGE flow with the
                // observer.
                HashMap<String,String> extMap = getGhLogParams(setId, groupId);
                extMap.put("ext", "7");
                rechargeParams.put("recharge_gh_paramss", e_2.a(extMap));
                p3.a.b().a(mActivity, rechargeParams, rechargeAction.ordinal(), rechargeObserver);

            }
        });

    }


    /**
     * On the UI thread, opens url with ACTION_VIEW and swallows ActivityNotFoundException.
     * Afterwards it sets reload status "9" on a CenterDetailActivity host and on a
     * MainSignFragment, even when the JSON was unusable.
     */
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
                    try {
                        mActivity.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        ALog.I(e);
                    }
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

    /**
     * Opens LoginActivity with is_force_login set to true, on the UI thread.
     */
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
    public void toLotOrderPay(final String json) {
        // On the UI thread, buys chapters through the PAY action. book_id, chapter_id and the
        // price fields are packed with read_action "4", the user id, order_direct "true" and an
        // order path ending in "_webView"; a value "reader" from t() gives "reader_webView". A
        // JSONException closes the hosting dialog before any loading dialog exists.
        if (mActivity == null) {
            return;
        }
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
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
                    map.put("afterNum", afterNum);
                    map.put("discountPrice", discountPrice);
                    map.put("discountRate", discountRate);
                    map.put("order_path", orderPath);
                    map.put("source_from", sourceFrom);
                    map.put("flag", flag);
                    map.put("order_direct", "true");

                    Listener listener = new Listener() {

                        // Closes the hosting dialog (also finishing a MoreChapterOrderActivity
                        // host) and the loading dialog. A message of exactly "余额不足" clears errdes
                        // in the map and shows a balance toast; other failures show nothing here.
                        @Override
                        public void onFail(Map map) {
                            dismissDialog("");
                            dismissDialog(loadingDialog);
                            if (TextUtils.equals("余额不足", u3.a.a(map))) {
                                map.put("errdes", "");
                                c_2.n("已充值金额不足支付需订购章节");
                            }
                        }

                        // Logs order_success with the price fields, act_level, order_type taken
                        // from source_from and order_from "1", and reports through f_2.C0. When
                        // the map has recharge_list_json, lotOrderSuccessByAct updates the bought
                        // chapters. The hosting dialog is closed last.
                        @Override
                        public void onSuccess(int code, Map map) {
                            dismissDialog(loadingDialog);
                            c_2.n("批量购买章节成功");
                            HashMap statParams = new HashMap<>();
                            statParams.put(RechargeMsgResult.g, i1_2.H2(mActivity).r2());
                            statParams.put("totalPrice", totalPrice);
                            statParams.put("afterNum", afterNum);
                            statParams.put("discountPrice", discountPrice);
                            statParams.put("discountRate", discountRate);
                            statParams.put("order_path", orderPath);
                            statParams.put("order_direct", "true");
                            statParams.put("act_level", actLevel);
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
        });
    }


    /**
     * Looks tabName up through l0_2.g().f and opens Main2Activity at that tab only when its index
     * is below the size of l0_2.g().h(): index 2 with 4 tabs opens, index 4 with 4 tabs does not.
     * Empty input, an empty tabName, a repeat within 1300 ms or an unknown tab does nothing.
     */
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
        // Passes the raw param on unparsed in a Bundle under "param", as message 410019 tagged
        // type_more_chapter_order.
        onViewClick();
        Bundle bundle = new Bundle();
        bundle.putString("param", param);
        EventBusUtils.sendMessage(410019, "type_more_chapter_order", bundle);
    }

    /**
     * Constructor for pages shown in a dialog. absDialog enables canShow, dismissDialog and the
     * other dialog hooks, and webFrom reaches type 25 payments; uFrom stays empty.
     */
    public WebManager(Activity mActivity, WebView mWebView, AbsDialog absDialog, String webFrom) {
        this.mActivity = mActivity;
        this.mWebView = mWebView;
        this.webFrom = webFrom;
        this.mAbsDialog = absDialog;
        disableAccessibility(mActivity);
    }

    /**
     * uFrom turns on the uFrom-prefixed t1_2.i events: "from_main_store" logs
     * "from_main_storefrom_recharge" in openRechargeList.
     */
    public WebManager(Activity mActivity, WebView mWebView, String uFrom, String webFrom) {
        this.mActivity = mActivity;
        this.mWebView = mWebView;
        this.uFrom = uFrom;
        this.webFrom = webFrom;
        disableAccessibility(mActivity);
    }

    /**
     * Same as the four-argument form but leaves webFrom null.
     */
    public WebManager(Activity mActivity, WebView mWebView, String uFrom) {
        this.mActivity = mActivity;
        this.mWebView = mWebView;
        this.uFrom = uFrom;
        disableAccessibility(mActivity);
    }

    /**
     * Reads the activity from the fragment once, at construction. If the fragment is not attached
     * yet, mActivity is null, the accessibility step returns early, and most bridge calls do
     * nothing.
     */
    public WebManager(Fragment mFragment, WebView mWebView) {
        this.mFragment = mFragment;
        this.mWebView = mWebView;
        this.mActivity = mFragment.getActivity();
        disableAccessibility(this.mActivity);
    }

    /**
     * Starts a RECHARGE for a super VIP plan. id, type, money_name (under RechargeMsgResult.u),
     * extend and plan_id go into the params, and the user id is filled in when the base params
     * lack one. The click is logged with ext "17" on the calling thread before the non-cancelable
     * loading dialog opens on the UI thread.
     */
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
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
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

                    // A null map returns at once. Otherwise d2.n_2.a runs, the dialog closes,
                    // result "3" is logged under ext "17" when an order number and a status other
                    // than "6" are present, and the message is toasted.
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

                    // Refreshes the user, logs result "1" with ext "17", and hands the order
                    // number and the loading dialog to z1_2.d with true instead of closing the
                    // dialog here.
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
        });
    }


    /**
     * Same steps as toOpenSuperVip, except that success passes false to z1_2.d.
     */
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
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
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
        });
    }


    /**
     * Sends title, rechargeId, rechargeNum, lotteryNum, payNum and rechargetype to x1_2.s0 with
     * source o1.e_2.q. Success calls callbackAfterRecharge({"isSuccess":1}) and broadcasts
     * type_recharge_lottery_success; failure calls it with {"isSuccess":0}. Input that is not JSON
     * opens nothing.
     */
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
                        jsonObject = new JSONObject().put("isSuccess", 1);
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
                        jsonObject = new JSONObject().put("isSuccess", 0);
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

    /**
     * Opens recharge through x1_2.o0 with no listener and source o1.e_2.p. rechargeId stays ""
     * when the JSON is missing or invalid, and the screen still opens.
     */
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

    /**
     * Opens ShareCouponsActivity on the UI thread when there is a host.
     */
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

    /**
     * Opens CommonTwoLevelActivity with title first and id second, the same order bookStoreClick
     * type 34 uses.
     */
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

    /**
     * type is read with optInt and is 0 when missing. A non-empty title goes to a
     * CenterDetailActivity host and to a MainSignFragment, inside m1.c_2.c.
     */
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

    /**
     * Passes a null successMsg, so a success with no page callback and no complete page toasts the
     * default success string.
     */
    @Override
    @JavascriptInterface
    public void toAmountRecharge(String json) {
        toAmountRecharge(json, null);
    }

    /**
     * Shows msg on the UI thread; a missing msg is toasted as "" because optString is used.
     */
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


    /**
     * Opens the l0.n_2 dialog for a CenterDetailActivity host and, separately, for a
     * MainSignFragment's activity; both can fire for one call.
     */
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

    /**
     * hideTitle and statusFontDark default to true. Only a CenterDetailActivity applies them, but
     * every host sends the status bar height callback.
     */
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

    /**
     * Builds the call string with h0_2.b from a function name and its arguments, as the ad
     * callbacks do with videoCompleteCallBack and "1", and hands it to a2_2.a inside m1.c_2.c.
     * Skipped once the WebView is destroyed.
     */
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

    /**
     * A null bid drops the event. Otherwise index goes as text (3 becomes "3") with the fixed "4",
     * an empty field and the page source.
     */
    public void logAdEvent(String event, int index, String type, String bid, f0.b source) {
        if (bid == null) {
            return;
        }
        o1.a.r().w(bid, type, event, String.valueOf(index), "4", "", source);
    }

    /**
     * Dismisses only a dialog that is showing, so when several callbacks close the same dialog,
     * the later calls do nothing.
     */
    private void dismissDialog(DialogLoading loading) {
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
    }

    /**
     * Result log used by the VIP and status-code paths. o1.c_2.E always runs first. For a non-null
     * map, a czjg event follows with cztype, result, czcode, orderid, an "errdes:more_desc"
     * description, ext and viptype, and result "1" also fires cz_success. Example: result "3", ext
     * "17" and err_code "E1" give czcode "E1" and ext "17".
     */
    private void dzLogRechargeResult(String cztype, String result, String ext, String viptype, Map<String, String> map) {
        o1.c_2.E(cztype, result, map, 2);
        if (map == null) return;
        String czcode = "";
        String orderid = "";
        String errdes = "";
        try {
            czcode = getEmptyString(map.get("err_code"));
            orderid = getEmptyString(map.get("recharge_order_num"));
            errdes = getEmptyString(map.get("errdes")) + ":" + getEmptyString(map.get("more_desc"));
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

    /**
     * Always answers false to the page.
     */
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
