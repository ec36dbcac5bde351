package billing;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the billing provider (the payment SDK behind p3.a). No money moves here: every
 * recharge answers unpaid, unless a test has called {@link #answerPaidOnce()} before it.
 */
public class BillingStandIn {
    private static boolean paidOnce;
    private static int orders;

    /** Test hook: the next recharge answers paid. */
    public static synchronized void answerPaidOnce() {
        paidOnce = true;
    }

    /** Takes a recharge order and answers its state: "paid" "1", or unpaid with a message. */
    public static synchronized Map<String, String> pay(Map<String, String> params) {
        Map<String, String> result = new HashMap<>(params);
        result.put("recharge_order_num", "bill" + System.currentTimeMillis() + "_" + (++orders));
        if (paidOnce) {
            paidOnce = false;
            result.put("paid", "1");
            result.put("recharge_status", "5");
            String money = params.get("recharge_money");
            result.put("recharge_this_time_sum", money == null ? "" : money);
        } else {
            result.put("paid", "0");
            result.put("recharge_status", "2");
            result.put("err_code", "2");
            result.put("errdes", "支付未完成");
        }
        return result;
    }
}
