/*
 * Holds the string keys of the recharge parameter and result maps. It also parses the extra JSON
 * of a recharge result to pull out an order-notify link.
 */
package com.dzrecharge.constant;

import org.json.JSONObject;

/** Keys of the recharge parameter and result maps. */
public class RechargeMsgResult {
    public static String g = "user_id";
    public static String s = "recharge_id";
    public static String t = "coupon_id";
    public static String u = "recharge_money";
    public static String v = "recharge_way";

    /** The extra JSON a recharge result may carry under "recharge_result_extra_json". */
    public static class RechargeResultExtra {
        public OrderNotifyBean orderNotifyBeanInfo;

        /**
         * Returns null when the text cannot be parsed as a JSON object. A valid object without
         * "orderNotify" gives an extra whose orderNotifyBeanInfo is null.
         */
        public static RechargeResultExtra parseJson(String json) {
            try {
                JSONObject o = new JSONObject(json).optJSONObject("orderNotify");
                RechargeResultExtra extra = new RechargeResultExtra();
                if (o != null) {
                    extra.orderNotifyBeanInfo = new OrderNotifyBean();
                    // The link is an empty string when "rechargeCompleteUrl" is missing.
                    extra.orderNotifyBeanInfo.rechargeCompleteUrl = o.optString("rechargeCompleteUrl");
                }
                return extra;
            } catch (Exception e) {
                return null;
            }
        }
    }

    public static class OrderNotifyBean {
        public String rechargeCompleteUrl;
    }
}
