/*
 * Drives the comic order page. a() claims the RechargeObserver that p3.a kept under the intent's
 * "observer" key. d() copies the intent's params and notes the user id. h() then loads the order
 * page in the background and hands the parsed result to the view on the main thread. A balance
 * order goes back through p3.a with order_direct set, and success or cancel reaches the page's
 * observer once through end(), which closes the page. a() must run before the other methods, since
 * they use the activity it stores.
 */
package u1;

import android.content.Intent;
import android.text.TextUtils;

import com.dzorder.netbean.ComicPayOrderBeanInfo;
import com.dzrecharge.constant.RechargeAction;
import com.iss.app.IssActivity;
import com.tormedex.pay.Listener;
import com.tormedex.recharge.RechargeObserver;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import i2.i1_2;
import t1.r_2;

/** Presenter of the comic order page. */
public class t_2 implements s_2 {
    private final r_2 view;
    private IssActivity activity;
    private RechargeObserver observer;
    private HashMap<String, String> params = new HashMap<>();
    private String userId;
    private boolean finished;
    private boolean destroyed;
    private boolean fromRecharge;

    public t_2(r_2 view) {
        this.view = view;
    }

    @Override
    public void a() {
        activity = view.getHostActivity();
        // take removes the entry, so the observer can be claimed only once; a missing extra gives
        // a null key and a null observer, and end() then reports nothing.
        observer = (RechargeObserver) p3.a.take(activity.getIntent().getStringExtra("observer"));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void d() {
        Intent intent = activity.getIntent();
        Object extra = intent.getSerializableExtra("params");
        // Only a Map extra is copied; otherwise params stays empty and orderPri sends an empty
        // pri.
        if (extra instanceof Map) {
            params.putAll((Map<String, String>) extra);
        }
        userId = i1_2.H2(activity).r2();
    }

    @Override
    public Map<String, String> getParams() {
        return params;
    }

    @Override
    public void h() {
        m1.c_2.a(() -> {
            JSONObject pri = v1.c_2.X().pri("orderPage", p3.a.orderPri(params), new HashMap<>());
            m1.c_2.c(() -> {
                // A page destroyed while the request ran is left untouched.
                if (destroyed) {
                    return;
                }
                if (pri == null) {
                    view.showDataError();
                } else {
                    // It is a bulk order only when orderType is exactly "bulk".
                    view.setViewOrderInfo(new ComicPayOrderBeanInfo().parseJSON(pri), "bulk".equals(params.get("orderType")));
                }
            });
        });
    }

    @Override
    public void f() {
        if (fromRecharge) {
            // The flag is cleared before reloading, so each visit to the recharge list causes one
            // reload.
            fromRecharge = false;
            h();
        }
    }

    @Override
    public void c() {
        o1.a.r().O(view.getTagName(), null, params.get("bookId"));
    }

    @Override
    public boolean e() {
        return !TextUtils.equals(userId, i1_2.H2(activity).r2());
    }

    @Override
    public void b() {
        userId = i1_2.H2(activity).r2();
        h();
    }

    @Override
    public void k(int code, String msg) {
        // A cancel reports a copy of params plus err_code ("1" or "2") and errdes.
        HashMap<String, String> result = new HashMap<>(params);
        result.put("err_code", String.valueOf(code));
        result.put("errdes", msg);
        end(null, result);
    }

    @Override
    public void l(ComicPayOrderBeanInfo bean, String source, boolean autoOrder) {
        // Set before opening the list, so that the next resume reloads the order through f().
        fromRecharge = true;
        x1_2.o0(activity, null, source, bean.orderPage.bookName, RechargeAction.RECHARGE.ordinal(), null, null, null, null, "");
    }

    @Override
    public void m(ComicPayOrderBeanInfo bean, final boolean autoOrder) {
        HashMap<String, String> order = new HashMap<>(params);
        // Working on a copy keeps order_direct out of the presenter's params. With the flag set,
        // p3.a calls chapterOrder in the background instead of opening another order page.
        order.put("order_direct", "true");
        p3.a.b().a(activity, order, RechargeAction.PAY.ordinal(), new RechargeObserver(activity, new Listener() {
            @Override
            public void onSuccess(int code, Map<String, String> result) {
                // result is the map p3.a built from the order params plus recharge_list_json.
                result.put("auto_order", autoOrder ? "1" : "0");
                end(result, null);
            }

            @Override
            public void onFail(Map<String, String> result) {
                z7.c_2.t(u3.a.a(result));
                // A failed order keeps the page open and reloads it, unless the page is already
                // gone.
                if (!destroyed) {
                    h();
                }
            }
        }, RechargeAction.PAY));
    }

    /** Reports the order's end (a success or a cancel) once, and closes the page. */
    private void end(Map<String, String> success, Map<String, String> fail) {
        // finished stops a second report, such as a cancel after a success; observer is null after
        // onDestroy or when none was kept.
        if (!finished && observer != null) {
            if (success != null) {
                observer.onSuccess(1, success);
            } else {
                observer.onFail(fail);
            }
        }
        // Set even when nothing was reported, so later calls report nothing.
        finished = true;
        activity.finish();
    }

    @Override
    public void onDestroy() {
        destroyed = true;
        // Dropping the observer means a reply that ends after destruction is not forwarded.
        observer = null;
    }
}
