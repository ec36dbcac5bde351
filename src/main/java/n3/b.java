package n3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.WebView;

import com.dzrecharge.constant.RechargeAction;
import com.dzrecharge.constant.RechargeMsgResult;
import com.tormedex.activity.CenterDetailActivity;
import com.tormedex.activity.Main2Activity;
import com.tormedex.bean.MainTabBean;
import com.tormedex.pay.Listener;
import com.tormedex.recharge.RechargeObserver;

import java.util.HashMap;
import java.util.Map;

import i2.l0_2;

/**
 * Opens pages: reading time, sign-in, web pages and purchases.
 */
public class b {
    private static final b INSTANCE = new b();

    public static b b() {
        return INSTANCE;
    }

    private static Intent webPage(Context context, String url, String title) {
        Intent intent = new Intent(context, CenterDetailActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("notiTitle", title);
        return intent;
    }

    /**
     * Opens today's reading-time page.
     */
    public void j(Context context) {
        context.startActivity(webPage(context, i2.i1_2.H2(context).serverUrl() + "/readTime", "阅读时长"));
    }

    /**
     * Opens sign-in: the sign tab of the main page.
     */
    public void k(String source, String from, Activity activity) {
        MainTabBean tab = l0_2.g().f("sign");
        if (tab != null) {
            Main2Activity.launch(activity, tab.index);
        }
    }

    /**
     * The page to open for a store item: type 1 is a web page at positionId; null when there is
     * nothing to open.
     */
    public Intent d(Activity activity, int type, String positionId, String title, String code) {
        if (type != 1 || TextUtils.isEmpty(positionId)) {
            return null;
        }
        Intent intent = webPage(activity, positionId, title);
        intent.putExtra("web", code);
        return intent;
    }

    /**
     * Starts a purchase of the commodity through the recharge module; the page is reloaded once it
     * is paid.
     */
    public void f(Activity activity, String payAct, String commodityId, String s4, String bookIds, String from,
                  final WebView webView, String pageTrace, String webFrom) {
        HashMap<String, String> params = n1.a.y().x().s(activity, "", null, null);
        params.put(RechargeMsgResult.s, commodityId);
        params.put("payAct", payAct);
        params.put("bookIds", bookIds);
        params.put("from", from);
        Listener listener = new Listener() {
            @Override
            public void onSuccess(int code, Map<String, String> result) {
                if (webView != null) {
                    webView.reload();
                }
            }

            @Override
            public void onFail(Map<String, String> result) {
                z7.c_2.t(u3.a.a(result));
            }
        };
        p3.a.b().a(activity, params, RechargeAction.RECHARGE.ordinal(),
                new RechargeObserver(activity, listener, RechargeAction.RECHARGE));
    }
}
