package com.tormedex.net;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.dz.lib.utils.ALog;
import com.tormedex.activity.CenterDetailActivity;
import com.tormedex.activity.Main2Activity;
import com.tormedex.bean.BookInfoResBeanInfo;
import com.tormedex.bean.PackageInstallBean;
import com.tormedex.bean.PublicBean;
import com.tormedex.bean.UserGrowBean;
import com.tormedex.database.bean.BookInfo;
import com.tormedex.recharge.ui.MoreChapterOrderActivity;
import com.tormedex.router.SchemeRouter;
import com.tormedex.web.jsinterface.DzJsBridge;
import com.iss.app.AbsDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import d2.h_2;
import i2.a2_2;
import i2.h0_2;
import i2.i0_2;
import i2.i1_2;
import i2.k0_2;
import i2.s0_2;
import i2.t0_2;
import i2.t1_2;
import i2.y;
import i2.z_2;

import java.io.File;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import l0.w;

import m1.e_2;

import o1.f_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import r8.u_2;
import r8.v;

import u8.b;

import v1.a;

import z7.c_2;

public class WebManager extends a {
    private PackageInstallBean itemBean;
    private k2_2 onReadyListener;
    private float mPercent;
    public Activity mActivity;
    public WebView mWebView;
    public AbsDialog mAbsDialog;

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
                            onReadyListener.a();
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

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

    public void checkLqTaskInstallPackage() {
        ALog.p("领取任务校验：checkLqTaskInstallPackage：itemBean：" + itemBean);
        if (itemBean != null) {
            checkInstallPackage(itemBean, false);
        }
    }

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

    @JavascriptInterface
    public void deepLink(final String url) {
        if (mActivity != null) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    JSONObject json = optJSONObject(url);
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

    @JavascriptInterface
    public void dialogSetIds(final String url) {
        JSONObject json = optJSONObject(url);
        if (json != null) {
            String setId = json.optString("setId");
            String groupId = json.optString("groupId");
            String actId = json.optString("actId");
            if (mAbsDialog != null && (mAbsDialog instanceof w)) {
                ((w) mAbsDialog).R(actId, setId, groupId);
            }
        }
    }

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

    @Override
    @JavascriptInterface
    public void downloadAPK(String url) {
        JSONObject json = optJSONObject(url);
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

    @JavascriptInterface
    public void errorUpload(final String url) {
        if (mActivity == null) {
            return;
        }

        if (mWebView == null) {
            return;
        }
        JSONObject json = optJSONObject(url);
        if (json != null) {
            String errorurl = json.optString("url");
            String errorDesc = json.optString("error_desc");
            String bookid = json.optString("bookId");
            String chapterid = json.optString("chapterId");

            f_2.N(errorDesc, errorurl, bookid, chapterid);
        }

    }

    @Override
    @JavascriptInterface
    public void exitApp(String url) {
        y.b().e(mActivity);
    }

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
            r8.t_2.c(new r8.w<UserGrowBean>() {
                @Override
                public void subscribe(u_2<UserGrowBean> emitter) throws Exception {

                    PublicBean r = v1.c_2.X().R0("11", id, null);
                    if (r != null && r.isSuccess()) {
                        BookInfo bookInfo = i2.o_2.V(u.a.b(), bookId);
                        if (bookInfo != null) {
                            bookInfo.bookid = bookId;
                            bookInfo.addBookToShelf();
                            i2.o_2.d1(u.a.b(), bookInfo);
                            ((u_2) emitter).onSuccess(r);
                            return;
                        }

                        BookInfoResBeanInfo bookInfoResBeanInfo = v1.c_2.Y(mActivity).p(bookId, 1);

                        if (bookInfoResBeanInfo != null && bookInfoResBeanInfo.getBookInfoBean() != null) {
                            List<BookInfoResBeanInfo.ChapterInfo> chapterInfoList = bookInfoResBeanInfo.getBookInfoBean().getBookChapterBeanList();

                            if (!i0_2.a(chapterInfoList)) {
                                h_2.a(mActivity, chapterInfoList, bookInfoResBeanInfo.getBookInfoBean().getBookDetailInfoResBean(), true, null);
                                BookInfo mBoorkInfo = new BookInfo();
                                mBoorkInfo.bookid = bookId;
                                mBoorkInfo.addBookToShelf();

                                // 更新书架
                                i2.o_2.d1(u.a.b(), mBoorkInfo);
                                ((u_2) emitter).onSuccess(r);
                                return;
                            }
                        }
                    }
                    emitter.onError(new RuntimeException());
                }
            }).i(p9.a.b())
                    .d(t8.a.a())
                    .a(new v<UserGrowBean>() {
                        @Override
                        public void onSubscribe(b d) {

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

    @JavascriptInterface
    public String getFailTaskId() {
        return i1_2.G2().z2();
    }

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


    @JavascriptInterface
    public void getStatusBarHeight(String url) {
        if (mActivity == null) {
            return;
        }
        final int statusbarHeight = i2.p_2.Q(mActivity);
        a2_2.a(mActivity, mWebView, "javascript:window.getStatusBarHeightCallback(" + statusbarHeight + ")");
    }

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

    @JavascriptInterface
    public void hasMarkToday(String url) {
        if (mActivity == null) {
            return;
        }
        JSONObject json = optJSONObject(url);
        if (json != null) {
            String key = json.optString("key");
            boolean isClicked = i1_2.G2().I2("h5_" + key);
            a2_2.a(mActivity, mWebView, "javascript:window.hasMarkTodayCallback(" + isClicked + ")");
        }
    }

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
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        mWebView.setBackgroundColor(0);
        mWebView.setFocusable(true);
        mWebView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        mWebView.setVerticalScrollBarEnabled(false);
        initJsBridge();
        clearInstallTask();
        safeSetting();
    }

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
                        du = (int) json.remove("duration");
                    }
                    Iterator keys = json.keys();
                    while (keys.hasNext()) {
                        String k = (String) keys.next();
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
}
