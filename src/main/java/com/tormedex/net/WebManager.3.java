package com.tormedex.net;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import androidx.fragment.app.Fragment;

import com.dianzhong.fhjc.R;
import com.dz.lib.utils.ALog;
import com.tormedex.activity.BookstoreCategoryDirecActivity;
import com.tormedex.activity.CenterDetailActivity;
import com.tormedex.activity.LoginActivity;
import com.tormedex.activity.Main2Activity;
import com.tormedex.activity.detail.BookDetailActivity;
import com.tormedex.activity.store.CommonStorePageActivity;
import com.tormedex.activity.store.CommonTwoLevelActivity;
import com.tormedex.bean.AppStatusBean;
import com.tormedex.bean.PackageInstallBean;
import com.tormedex.bean.ShareBeanInfo;
import com.tormedex.event.EventBusUtils;
import com.tormedex.fragment.main.MainSignFragment;
import com.tormedex.functions.rights.ui.RightsCenterActivity;
import com.tormedex.pay.Listener;
import com.dzrecharge.constant.RechargeAction;
import com.iss.app.IssActivity;

import i2.a0_2;
import i2.a2_2;
import i2.h0_2;
import i2.i1_2;
import i2.k0_2;
import i2.s0_2;
import i2.t0_2;
import i2.t1_2;
import i2.z_2;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import m1.e_2;

import n0.j_2;

import o1.f_2;
import org.json.JSONException;
import org.json.JSONObject;
import u1.x1_2;

import z7.c_2;

public class WebManager extends v1.a {

    public static long lastDetailTime = 0;
    public Activity mActivity;
    public Fragment mFragment;
    public WebView mWebView;
    private String uFrom = "";
    private PackageInstallBean itemBean;
    private String webFrom;
    private ReceiveLongClickListener receiveLongClickListener;

    /**
     * 长按事件回调
     */
    public interface ReceiveLongClickListener {
        void onReceive(boolean isLongClick);
    }

    @JavascriptInterface
    public void bookStoreClick(final String id, String type, final String title, final String positionId) {
        final long now = System.currentTimeMillis();
        ALog.m("WebManager,id:" + id + ",type:" + type + ",title:" + title + ",positionId:" + positionId);
        ALog.p("WebManager,id:" + id + ",type:" + type + ",title:" + title + ",positionId:" + positionId);
        ALog.b("bookStoreClick:" + type);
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
            if (!(mActivity instanceof Main2Activity)) {
                mActivity.finish();
                r1.a.c(mActivity);
            }
        } else if ("10".equals(type)) {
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
                String btitle = "";
                btitle = TextUtils.isEmpty(bookInfoMap.get("bTitle")) ? "" : bookInfoMap.get("bTitle");
                t1_2.d(mActivity, "e001", btitle, 1);
                l2.c_2.q(mActivity, id, bookInfoMap.get("indroduce"), positionId, vfrom);
            }
        } else if ("11".equals(type)) {
        } else if ("12".equals(type)) { //下载大图并分享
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
                            if (mActivity instanceof CenterDetailActivity) {
                                ((CenterDetailActivity) mActivity).dissMissDialog();
                            }
                        }

                        @Override
                        public void downloadSuccess(Bitmap bitmap) {
                            l2.c_2.e(mActivity, 2, null, null, null, bitmap, false);
                            if (mActivity instanceof CenterDetailActivity) {
                                ((CenterDetailActivity) mActivity).dissMissDialog();
                            }
                        }
                    }, false);
                } catch (Exception e) {
                    ALog.I(e);
                }
            }
        } else if ("13".equals(type)) { //第三方平台分享，带图片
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
                                l2.c_2.f(mActivity, 1, url, shareTitle, des, bitmap, 4, false);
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
                                l2.c_2.f(mActivity, 1, url, shareTitle, des, bitmap, 3, false);
                            }
                        }, false);
                    }
                } catch (Exception e) {
                    ALog.I(e);
                }
            }
        } else if ("14".equals(type)) {//第三方平台分享，分享链接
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
                        l2.c_2.d(mActivity, url, shareTitle, des, img, 4);
                    } else if (TextUtils.equals(id, "2")) {
                        t1_2.b(mActivity, "g004");
                        l2.c_2.d(mActivity, url, shareTitle, des, img, 3);
                    }
                } catch (Exception e) {
                    ALog.I(e);
                }
            }
        } else if ("15".equals(type)) {//分享弹窗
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
            i2.p_2.v0(true);
            AppStatusBean appBean = AppStatusBean.instance;
            if (appBean != null && appBean.signRedDot != null) {
                appBean.signRedDot.isSign = 1;
            }
            EventBusUtils.sendMessage(410020);
        } else if ("17".equals(type)) {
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
                EventBusUtils.sendMessage(30025, "MainShelfPresenterImpl", bundle);
                if (!(mActivity instanceof Main2Activity)) {
                    mActivity.finish();
                }
            }
        } else if ("18".equals(type)) {
            c_2.t(positionId);
        } else if ("19".equals(type)) {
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
            Intent seafIntent = n3.b.b().d(mActivity, 1, positionId, title, "21");
            if (seafIntent == null) {
                return;
            }
            mActivity.startActivity(seafIntent);
            IssActivity.showActivity(mActivity);
        } else if ("22".equals(type)) {
        } else if ("25".equals(type)) {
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
            ALog.b("HTML:" + positionId);
            boolean b = h0_2.a(positionId);
            if (b) {
                c_2.t("保存成功");
            }
        } else if ("29".equals(type)) {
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
            onViewClick();
            CommonTwoLevelActivity.launch(mActivity, title, positionId);
        } else if ("35".equals(type)) {
            //跳转到VIP商店
            onViewClick();
            CommonStorePageActivity.launch(mActivity, "6", "", mActivity.getString(R.string.str_vipstore));
        } else if ("36".equals(type)) {  //添加书籍到书架
            onViewClick();
            addBookToShelf(positionId);
        } else if ("37".equals(type)) {  //长按事件回调
            if (receiveLongClickListener != null) {
                boolean checkResult = TextUtils.equals(title, "true") ? false : true;
                receiveLongClickListener.onReceive(checkResult);
            }
        }
    }
}
