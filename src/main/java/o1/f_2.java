/*
 * Gives each analytics event one static method that names the event and passes its arguments as
 * alternating key, value pairs to a.log. a.log turns them into the event's JSON params, writing a
 * null value as "". Map entries go in first, so a pair with the same key replaces the map's value.
 */
package o1;

import java.util.Map;

/**
 * Event tracking, written through {@link a#log}.
 */
public class f_2 {

    /**
     * type is put as an int, so it appears as a JSON number while the other values are strings.
     */
    public static void g1(String bookId, String source, String title, String action, String readTime, int type) {
        a.log("reward_dialog", null, "book_id", bookId, "source", source, "title", title, "action", action,
                "read_time", readTime, "type", type);
    }

    /**
     * With no map and no pairs, a.log leaves out "params", so the line is just {"event": event}.
     */
    public static void onEvent(String event) {
        a.log(event, null);
    }

    /**
     * Whichever value the caller passes is written under the key ad_id.
     */
    public static void m0(String adIdOrPosition, String msg) {
        a.log("ad_error", null, "ad_id", adIdOrPosition, "msg", msg);
    }

    /**
     * adVideoStep is an int here but a String in h1, so the same key is a JSON number in one event
     * and a string in the other.
     */
    public static void j(String actType, String taskType, String taskName, String voucher, String exp,
                         String buttonName, String taskId, int adVideoStep) {
        a.log("activity_page_click", null, "act_type", actType, "task_type", taskType, "task_name", taskName,
                "voucher", voucher, "exp", exp, "button_name", buttonName, "task_id", taskId, "ad_video_step", adVideoStep);
    }

    public static void h1(String actType, String taskType, String taskName, String voucher, String exp,
                          String isSuccess, String taskId, String adVideoStep) {
        a.log("sign_in_result", null, "act_type", actType, "task_type", taskType, "task_name", taskName,
                "voucher", voucher, "exp", exp, "is_success", isSuccess, "task_id", taskId, "ad_video_step", adVideoStep);
    }

    public static void X0(String source) {
        a.log("operate_source", null, "source", source);
    }

    public static void N(String errorDesc, String errorUrl, String bookId, String chapterId) {
        a.log("error_upload", null, "error_desc", errorDesc, "error_url", errorUrl, "book_id", bookId,
                "chapter_id", chapterId);
    }

    public static void g(String action, String actType, String actId, String titleContent, String toastName,
                         String style, String payWay, String rechargeAmount, String unlockChapters) {
        a.log("dialog_unlock_chapter", null, "action", action, "act_type", actType, "act_id", actId,
                "title_content", titleContent, "toast_name", toastName, "style", style, "pay_way", payWay,
                "recharge_amount", rechargeAmount, "unlock_chapters", unlockChapters);
    }

    public static void R0(String action, String actType, String actId, String titleContent, String toastName,
                          String rechargeAmount, String couponBundle) {
        a.log("dialog_recharged", null, "action", action, "act_type", actType, "act_id", actId,
                "title_content", titleContent, "toast_name", toastName, "recharge_amount", rechargeAmount,
                "coupon_bundle", couponBundle);
    }

    public static void k0(String sensorType, String sourceSinger) {
        a.log("sensor", null, "sensor_type", sensorType, "source_singer", sourceSinger);
    }

    public static void s0(String action, String result) {
        a.log("luck_activity", null, "action", action, "result", result);
    }

    /**
     * Map entries are put first and the pairs after, so a map key such as book_id is overwritten
     * by the explicit argument, since JSONObject.put replaces an existing key.
     */
    public static void C0(Map<String, ?> map, String bookId, String chapterId, int n4, int n5) {
        a.log("order_result", map, "book_id", bookId, "chapter_id", chapterId, "n4", n4, "n5", n5);
    }

    /**
     * The event name comes from the caller, and isFree is written as a JSON boolean.
     */
    public static void n(String event, String channelId, String bookId, String bookName, boolean isFree) {
        a.log(event, null, "channel_id", channelId, "book_id", bookId, "book_name", bookName, "is_free", isFree);
    }
}
