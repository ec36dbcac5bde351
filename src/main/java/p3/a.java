package p3;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.dzrecharge.constant.RechargeAction;
import com.tormedex.recharge.RechargeObserver;
import com.tormedex.recharge.order.ComicOrderPageActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The recharge and pay entry point.
 * PAY: params "bookId", "chapterId" (one chapter), "chapterIds" (comma-separated, a bulk selection),
 * "orderType" ("single", "bulk" or "whole"). Opens ComicOrderPageActivity, which reports to the
 * observer. With "order_direct" = "true" (plus "afterNum") it orders on the server at once; the
 * success map holds the reply under "recharge_list_json".
 * RECHARGE: hands the params to the billing provider.
 */
public class a {
    private static final a INSTANCE = new a();
    private static final HashMap<String, Object> KEPT = new HashMap<>();
    private static int keptId;

    public static a b() {
        return INSTANCE;
    }

    public void a(final Activity activity, final HashMap<String, String> params, int action, final RechargeObserver observer) {
        if (action == RechargeAction.RECHARGE.ordinal()) {
            observer.onRechargeStatus(1, params);
            observer.onRechargeStatus(3, params);
            Map<String, String> result = billing.BillingStandIn.pay(params);
            if ("1".equals(result.get("paid"))) {
                observer.onRechargeStatus(5, result);
                observer.onSuccess(1, result);
            } else {
                observer.onFail(result);
            }
        } else if ("true".equals(params.get("order_direct"))) {
            m1.c_2.a(() -> {
                HashMap<String, String> result = new HashMap<>(params);
                HashMap<String, String> fail = new HashMap<>();
                JSONObject pri = v1.c_2.X().pri("chapterOrder", orderPri(params), fail);
                if (pri != null) {
                    result.put("recharge_list_json", pri.toString());
                    observer.onSuccess(1, result);
                } else {
                    result.put("errdes", fail.containsKey("errdes") ? fail.get("errdes") : "网络请求失败");
                    observer.onFail(result);
                }
            });
        } else {
            Intent intent = new Intent(activity, ComicOrderPageActivity.class);
            intent.putExtra("params", params);
            intent.putExtra("observer", keep(observer));
            activity.startActivity(intent);
        }
    }

    /** The order's "pri" for the server calls "orderPage" and "chapterOrder". */
    public static HashMap<String, Object> orderPri(Map<String, String> params) {
        HashMap<String, Object> pri = new HashMap<>();
        for (String key : new String[]{"bookId", "chapterId", "afterNum", "orderType"}) {
            if (!TextUtils.isEmpty(params.get(key))) {
                pri.put(key, params.get(key));
            }
        }
        if (!TextUtils.isEmpty(params.get("chapterIds"))) {
            pri.put("chapterIds", new JSONArray(java.util.Arrays.asList(params.get("chapterIds").split(","))));
        }
        return pri;
    }

    /** Keeps an object for a page that is about to open; the key travels in its intent. */
    public static synchronized String keep(Object o) {
        String key = String.valueOf(++keptId);
        KEPT.put(key, o);
        return key;
    }

    public static synchronized Object take(String key) {
        return key == null ? null : KEPT.remove(key);
    }
}
