/*
 * Turns a JSON object into a ComicOrderPageBean held in orderPage by copying each field by its
 * key. The nested bean then answers two yes-or-no questions from its action and orderType strings.
 */
package com.dzorder.netbean;

import org.json.JSONObject;

/**
 * The comic order page: the reply "pri" of the server call "orderPage".
 */
public class ComicPayOrderBeanInfo {
    public ComicOrderPageBean orderPage;

    /**
     * Each call builds a new bean and replaces orderPage, then returns this so calls can be
     * chained. A missing key gives an empty string through optString, and a missing vouchers gives
     * 0.
     */
    public ComicPayOrderBeanInfo parseJSON(JSONObject json) {
        ComicOrderPageBean p = new ComicOrderPageBean();
        p.price = json.optString("price");
        p.bookName = json.optString("bookName");
        p.select_num = json.optString("select_num");
        p.free_num = json.optString("free_num");
        p.chapterName = json.optString("chapterName");
        p.noticeInfo = json.optString("noticeInfo");
        p.action = json.optString("action");
        p.actionTips = json.optString("actionTips");
        p.discount = json.optString("discount");
        p.remain = json.optString("remain");
        p.rUnit = json.optString("rUnit");
        p.vouchers = json.optInt("vouchers");
        p.vUnit = json.optString("vUnit");
        p.orderType = json.optString("orderType");
        orderPage = p;
        return this;
    }

    public static class ComicOrderPageBean {
        public String price;
        public String bookName;
        public String select_num;
        public String free_num;
        public String chapterName;
        public String noticeInfo;
        /** "1": the balance is enough, order directly; "2": recharge first. */
        public String action;
        public String actionTips;
        public String discount;
        public String remain;
        public String rUnit;
        public int vouchers;
        public String vUnit;
        /** "single", "bulk" or "whole". */
        public String orderType;

        /**
         * True only when orderType is exactly "whole". "single", "bulk" or null all give false.
         */
        public boolean isSingleBook() {
            return "whole".equals(orderType);
        }

        /**
         * True only for action "1". Calling equals on the literal means a null action gives false
         * instead of throwing.
         */
        public boolean isDirectPay() {
            return "1".equals(action);
        }
    }
}
