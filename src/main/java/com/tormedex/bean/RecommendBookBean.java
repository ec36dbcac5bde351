/*
 * Builds the exit dialog's recommended book from the reply and leaves none when the reply names no
 * book.
 */
package com.tormedex.bean;

import org.json.JSONObject;

/** The book recommended in the reader's exit dialog (reply pri of the "recommend" call). */
public class RecommendBookBean {
    private BookSimpleBean dialogBean;

    public BookSimpleBean getDialogBean() {
        return dialogBean;
    }

    public RecommendBookBean parseJSON(JSONObject pri) {
        // Resetting first means reparsing a reply without a book clears an earlier recommendation.
        dialogBean = null;
        // A null pri or an empty or missing bookId means no recommendation, and getDialogBean then
        // returns null.
        if (pri != null && pri.optString("bookId").length() > 0) {
            dialogBean = new BookSimpleBean();
            dialogBean.bookId = pri.optString("bookId");
            dialogBean.bookName = pri.optString("bookName");
            dialogBean.coverWap = pri.optString("coverWap");
            dialogBean.chapterId = pri.optString("chapterId");
        }
        return this;
    }
}
