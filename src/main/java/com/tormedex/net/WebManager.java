package com.tormedex.net;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityManager;
import android.webkit.WebView;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.dianzhong.fhjc.R;
import com.dz.lib.utils.ALog;
import com.tormedex.bean.BookDetailListBeanInfo;
import com.tormedex.bean.BookInfoResBeanInfo;
import com.tormedex.bean.CellRechargeBean;
import com.tormedex.bean.PackageInstallBean;
import com.tormedex.bean.UserGrowBean;
import com.tormedex.database.bean.BookInfo;
import com.tormedex.dialog.DialogLoading;
import com.dzrecharge.constant.RechargeMsgResult;
import com.iss.app.AbsDialog;
import com.iss.app.IssActivity;

import d2.h_2;
import i2.a2_2;
import i2.b2_2;
import i2.h0_2;
import i2.s0_2;
import i2.t_2;
import i2.x0_2;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import l0.e0_2;
import l0.w;

import m1.e_2;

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
 * Bridges a page in mActivity's WebView to native features: recharge logging, install checks,
 * opening APKs and adding books to the shelf. Results go back to the page as javascript: calls
 * through a2_2.a.
 */
public class WebManager extends a {
    private final static String TAG = "WebManager";

    public Activity mActivity;
    public WebView mWebView;
    public AbsDialog mLoadingDialog;
    public AbsDialog mAbsDialog;

    private w dialogWebView;

    public interface PageInfoListener {
        void onPageInfo(String one, String two, String three, String four);
    }

    private PageInfoListener mOnPageInfoListener;
    private OnRefreshListener mOnRefreshListener;
    private OnViewClickListener mOnViewClickListener;
    public Fragment mFragment;

    private String documentTitle;
    private e0_2 signAwardSetDialog;
    private OnReceiveLongClickListener receiveLongClickListener;
    private OnReadyListener onReadyListener;


    public WebManager(Activity mActivity, WebView mWebView) {
        this.mActivity = mActivity;
        this.mWebView = mWebView;
        disableAccessibility(mActivity);
    }

    /**
     * Works only on API 17 with accessibility enabled. setState is a hidden method, so any lookup
     * or invoke failure is logged and construction carries on.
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

    private void safeSetting() {
        // Remove JavaScript interfaces injected by the system WebView
        mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
        mWebView.removeJavascriptInterface("accessibility");
        mWebView.removeJavascriptInterface("accessibilityTraversal");
    }

    /**
     * Builds the device query sent with web requests. Keys are fixed, and "tab" is always "1" or
     * "0".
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

    private void dismissLoaddingDialog() {
        if (mActivity != null && mActivity instanceof IssActivity) {
            ((IssActivity) mActivity).dissMissDialog();
        }
    }




    private void setUserRemain(Map hashMap) {
        i2.p_2.x0(hashMap);
    }

    private String getEmptyString(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        return str;
    }

    /**
     * Every value is turned into text by optString, so nested objects and arrays become their JSON
     * text. Throws JSONException when str is not a JSON object.
     */
    private HashMap<String, String> jsonToHashMap(String str) throws JSONException {
        JSONObject jsonObject = new JSONObject(str);
        //获取JSONObject中的所有key
        Iterator iterKey = jsonObject.keys();
        String key = null;
        String value = null;
        if (iterKey != null) {
            HashMap<String, String> map = new HashMap<>();
            while (iterKey.hasNext()) {
                key = (String) iterKey.next();
                //获取JSONObject中对应的value
                value = jsonObject.optString(key);
                map.put(key, value);
            }
            return map;
        }
        return null;
    }

    /**
     * Returns null for a null intent or empty JSON. If the JSON fails to parse, the same intent
     * comes back without the added extras.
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
                Iterator iterKey = map_data.keys();
                String key = null;
                String value = null;
                while (iterKey.hasNext()) {
                    key = (String) iterKey.next();
                    key = "" + key;
                    //获取JSONObject中对应的value
                    value = map_data.optString(key);
                    map.put(key, value);
                }
            }
            // Put after the map_data loop, so it replaces any "phoneNum" key the payload carried.
            String phoneNum = i2.p_2.A(context);
            map.put("phoneNum", phoneNum);
            intent.putExtra("priMap", map);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return intent;
    }



    /**
     * A string without "{" skips parsing altogether; parse failures are printed and give null as
     * well.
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
     * The dialog opens later on the UI thread, but the exposure event below is logged straight
     * away. Dismissing it calls closeDialogCallBack in the page.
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
        f_2.g1(bookId, null, title, "曝光", readTime, 0);
    }

    private void showLoaddingDialog(String str) {
        if (mActivity != null && mActivity instanceof IssActivity) {
            ((IssActivity) mActivity).showDialog(str);
        }
    }

    /**
     * Maps recharge states to log labels; only states 2, 5 and 6 close the loading dialog. A null
     * result map returns before any of this, so the dialog stays open.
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
                // The failure states record distinct codes: "2" for an order failure, "4" for a
                // notify failure.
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
     * o1.c_2.E is called before the null check, so a null map is still reported there, but the
     * "czjg" event is skipped.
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

            String errdes = payResultMap.get("errdes");
            errdes += ":" + payResultMap.get("more_desc");
            errdes = getEmptyString(errdes);

            HashMap<String, String> map = new HashMap<>();
            map.put("cztype", czid);
            map.put("result", result);
            map.put("czcode", errcode);
            map.put("orderid", orderid);
            map.put("desc", errdes);
            map.put("bid", "");

            Map<String, String> descMap = o1.b.c(map);
            // ext is "18" for a top card and "7" otherwise.
            String ext = "7";
            if (istopcard) {
                ext = "18";
            }
            descMap.put("ext", ext);

            // cz_success is counted only when the result is exactly "1".
            if ("1".equals(result)) {
                f_2.onEvent("cz_success");
            }

            o1.a.r().y("czjg", descMap, "");

        } catch (Exception e) {
            ALog.I(e);
        }
    }

    private void dzLogRechargeClick(String money, String bid) {
        HashMap<String, String> map = new HashMap<>();
        // web_id is added only when page data exists and holds a non-empty id.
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

    public static long lastDetailTime;
    public final int defaultStartTime = 5;
    private float mPercent = -10;
    public boolean isSignInNOtify = false;


    private String uFrom = "";
    private String webFrom;


    /**
     * Returns true when the result carries a completion URL and it is shown, so the caller can
     * skip its own handling. The hashMap must hold the JSON under "recharge_result_extra_json".
     */
    private boolean checkRechargeCompleteUrl(Map hashMap) {

        String rechargeCompleteUrl = "";
        RechargeMsgResult.RechargeResultExtra rechargeResultExtra = RechargeMsgResult.RechargeResultExtra.parseJson((String) hashMap.get("recharge_result_extra_json"));
        if (rechargeResultExtra != null && rechargeResultExtra.orderNotifyBeanInfo != null) {
            rechargeCompleteUrl = rechargeResultExtra.orderNotifyBeanInfo.rechargeCompleteUrl;
        }
        if (!TextUtils.isEmpty(rechargeCompleteUrl)) {
            // One dialog is reused; if it is showing, it is closed before the new URL loads.
            if (dialogWebView == null) {
                dialogWebView = new w(mActivity,true);
            }
            if (dialogWebView.isShowing()) {
                dialogWebView.dismiss();
            }
            // Appended with "&", which assumes the URL already has a query string.
            rechargeCompleteUrl += "&fontStatus=2";
            dialogWebView.I(rechargeCompleteUrl , "" , "" , "10", "H5充值");
            return true;
        }
        return false;
    }

    public interface OnReadyListener {
        void onReady();
    }

    /**
     * Opens the file as an APK install. NEW_TASK is set so startActivity also works outside a
     * task.
     */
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
     * Skipped once the activity is finishing. An empty result still calls installResult, with an
     * empty string.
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

    private PackageInstallBean itemBean;

    private void clearInstallTask() {
        itemBean = null;
    }

    /**
     * In test mode every tid with a package name is reported without checking the device.
     * Otherwise only tids whose package is installed are reported. Each path, including exceptions
     * such as a null item list, ends in exactly one callBackH5Result.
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
                        // getPackageInfo throws when the package isn't installed; the catch treats
                        // that as not installed.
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
            // With no tids, no request is made and the page gets an empty result.
            if (tids.length() > 0) {
                m1.c_2.a(new Runnable() {

                    @Override
                    public void run() {
                        try {
                            String action = "7";
                            UserGrowBean userGrowBean = v1.c_2.Y(mActivity).R0(action, tids.toString(), "2");
                            // The task status is passed on only when the response status is "0";
                            // any other reply or an exception yields "".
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
     * Fetches the book's details and stores it on the shelf. Parse and lookup failures are caught
     * inside subscribe and end the work silently, so an empty bookId shows no toast.
     */
    private void addBookToShelf(final String json) {
        n_2.b(new p_2<String>() {

            @Override
            public void subscribe(o_2<String> e) throws Exception {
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
                        // An empty or null detail list is treated as nothing to add.
                        if (listBookDetailBean == null || listBookDetailBean.size() <= 0) {
                            return;
                        }
                        addBooksToShelf(listBookDetailBean, e);
                    }
                } catch (Exception e1) {
                }
            }
        }).m(p9.a.b()).h(t8.a.a()).subscribe(new r_2<String>() {
            @Override
            public void onSubscribe(b d) {
            }

            @Override
            public void onNext(String s) {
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
     * Null entries are skipped. For each book, the chapter data is stored first, then the record
     * is marked read, put on the shelf and tagged with an h5 reader source before it is saved.
     */
    private void addBooksToShelf(List<BookInfoResBeanInfo.BookInfoResBean> listBookDetailBean, o_2<String> e) throws JSONException {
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


}
