/*
 * Parses the batch reply's books array into one BookInfoResBean per entry, each entry supplying
 * its own book and chapters.
 */
package com.tormedex.bean;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** Reply of the batch book-detail ("bookDetails") call: pri {"books": [{"book", "chapters"}]}. */
public class BookDetailListBeanInfo extends PublicBean {
    public List<BookInfoResBeanInfo.BookInfoResBean> listBookDetailBean;

    @Override
    public BookDetailListBeanInfo parseJSON(JSONObject pri) {
        JSONArray books = pri.optJSONArray("books");
        // Without a books array the list stays null rather than empty, so callers must check for
        // null.
        if (books != null) {
            listBookDetailBean = new ArrayList<>();
            // Entries keep the array's order.
            for (int i = 0; i < books.length(); i++) {
                listBookDetailBean.add(new BookInfoResBeanInfo.BookInfoResBean().parseJSON(books.optJSONObject(i)));
            }
        }
        return this;
    }
}
