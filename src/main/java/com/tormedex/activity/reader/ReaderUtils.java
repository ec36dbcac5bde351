/*
 * Opens a chapter in ReaderActivity, either directly or, for a comic chapter that is not yet
 * available, after a single-chapter pay order. In the second case the reader is launched from the
 * order's success callback rather than here.
 */
package com.tormedex.activity.reader;

import android.app.Activity;

import com.dz.lib.utils.ALog;
import com.dzorder.netbean.PayLotOrderBeanInfo;
import com.dzrecharge.constant.RechargeAction;
import com.tormedex.database.bean.BookInfo;
import com.tormedex.database.bean.CatelogInfo;
import com.tormedex.pay.Listener;
import com.tormedex.recharge.RechargeObserver;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Opens the reader.
 */
public class ReaderUtils {

    /**
     * Opens the reader at the chapter and position. A comic chapter that is not available is
     * ordered first through the pay module, stored as bought and read once it is paid.
     */
    public static void intoReader(final Activity activity, final CatelogInfo chapter, final long pos) {
        // book may be null, and then the pay branch is skipped and the reader opens at once.
        final BookInfo book = i2.o_2.V(activity, chapter.bookid);
        // Availability also counts a whole-book purchase (isSing), so no chapter of such a book
        // starts an order.
        if (book != null && book.isComic() && !chapter.isAvailable(book.isSing())) {
            HashMap<String, String> params = n1.a.y().x().s(activity, chapter.bookid, null, null);
            params.put("chapterId", chapter.catelogid);
            // The order covers exactly this chapter ("single"), identified by chapterId alongside
            // the book-level parameters.
            params.put("orderType", "single");
            Listener listener = new Listener() {
                @Override
                public void onSuccess(int code, Map<String, String> result) {
                    try {
                        // A missing recharge_list_json or malformed JSON throws and is only
                        // logged, and the reader still launches below.
                        PayLotOrderBeanInfo order = new PayLotOrderBeanInfo().parseJSON(new JSONObject(result.get("recharge_list_json")));
                        n1.a.y().p(activity, order.chapterInfos, book, null, true);
                    } catch (Exception e) {
                        ALog.I(e);
                    }
                    ReaderActivity.launch(activity, chapter.bookid, chapter.catelogid, pos);
                }

                // A failed order opens nothing, so the user stays on the current page.
                @Override
                public void onFail(Map<String, String> result) {
                }
            };
            // RechargeObserver moves each callback onto the activity's main thread, so onSuccess
            // can start an activity.
            p3.a.b().a(activity, params, RechargeAction.PAY.ordinal(), new RechargeObserver(activity, listener, RechargeAction.PAY));
            // Returning here keeps the reader from opening before the order completes.
            return;
        }
        ReaderActivity.launch(activity, chapter.bookid, chapter.catelogid, pos);
    }
}
