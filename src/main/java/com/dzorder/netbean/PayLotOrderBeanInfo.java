/*
 * Reads the remaining balance and a list of ChapterBean entries from a JSON reply. parseJSON fills
 * the fields in place and returns this.
 */
package com.dzorder.netbean;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Result of a batch ("lot") chapter order: the reply "pri" of the server call "chapterOrder".
 */
public class PayLotOrderBeanInfo {
    public String remain;
    public List<ChapterBean> chapterInfos;

    public PayLotOrderBeanInfo parseJSON(JSONObject json) {
        remain = json.optString("remain");
        // When "chapterInfos" is absent or not an array, chapterInfos is left as it was, which is
        // null on a new object. Callers must check for null, not only for an empty list.
        JSONArray array = json.optJSONArray("chapterInfos");
        if (array != null) {
            chapterInfos = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.optJSONObject(i);
                // Entries that are not objects are skipped, so the list can be shorter than the
                // array.
                if (o != null) {
                    ChapterBean bean = new ChapterBean();
                    bean.chapterId = o.optString("chapterId");
                    bean.chapterName = o.optString("chapterName");
                    bean.bookId = o.optString("bookId");
                    bean.isCharge = o.optString("isCharge");
                    // A missing or non-numeric price gives 0.
                    bean.price = o.optInt("price");
                    chapterInfos.add(bean);
                }
            }
        }
        return this;
    }

    /** One ordered chapter. */
    public static class ChapterBean {
        public String chapterId;
        public String chapterName;
        public String bookId;
        public String isCharge;
        public int price;

        /**
         * Prints as "chapterId:chapterName", for example "12:Chapter 3".
         */
        @Override
        public String toString() {
            return chapterId + ":" + chapterName;
        }
    }
}
