/*
 * Turns the single-book detail reply into a BookInfoResBean holding the book's detail and its
 * chapter list. The outer parseJSON hands the whole pri object to BookInfoResBean.parseJSON, which
 * reads "book" and "chapters" from it, and the batch reply reuses that inner parser for each array
 * entry. Missing text fields become empty strings and a missing price becomes 0, as org.json's opt
 * getters return.
 */
package com.tormedex.bean;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** Reply of the one-book detail ("bookDetail") call: pri {"book": {...}, "chapters": [...]}. */
public class BookInfoResBeanInfo extends PublicBean {
    private BookInfoResBean bookInfoBean;

    public BookInfoResBean getBookInfoBean() {
        return bookInfoBean;
    }

    @Override
    public BookInfoResBeanInfo parseJSON(JSONObject pri) {
        // Without a "book" key the bean stays null even when chapters are present, so
        // getBookInfoBean() can return null.
        bookInfoBean = pri.has("book") ? new BookInfoResBean().parseJSON(pri) : null;
        return this;
    }

    /** One book: its detail ("book") and its chapter list ("chapters"). */
    public static class BookInfoResBean {
        private BookDetailInfoResBean bookDetailInfoResBean;
        private List<ChapterInfo> bookChapterBeanList;

        public BookDetailInfoResBean getBookDetailInfoResBean() {
            return bookDetailInfoResBean;
        }

        public List<ChapterInfo> getBookChapterBeanList() {
            return bookChapterBeanList;
        }

        public BookInfoResBean parseJSON(JSONObject json) {
            // A missing book object leaves the detail null while the chapters still parse.
            JSONObject book = json.optJSONObject("book");
            if (book != null) {
                bookDetailInfoResBean = new BookDetailInfoResBean();
                bookDetailInfoResBean.bookId = book.optString("bookId");
                bookDetailInfoResBean.bookName = book.optString("bookName");
                bookDetailInfoResBean.author = book.optString("author");
                bookDetailInfoResBean.coverWap = book.optString("coverWap");
                bookDetailInfoResBean.introduction = book.optString("introduction");
                bookDetailInfoResBean.isComic = book.optString("isComic");
            }
            // The list is created on every call, so after parsing it is empty, never null.
            bookChapterBeanList = new ArrayList<>();
            JSONArray chapters = json.optJSONArray("chapters");
            // The null check sits in the loop condition, so a missing chapters array simply runs
            // no iterations.
            for (int i = 0; chapters != null && i < chapters.length(); i++) {
                JSONObject c = chapters.optJSONObject(i);
                ChapterInfo chapter = new ChapterInfo();
                chapter.chapterId = c.optString("chapterId");
                chapter.chapterName = c.optString("chapterName");
                chapter.isCharge = c.optString("isCharge");
                // optInt gives 0 when price is absent or not numeric.
                chapter.price = c.optInt("price");
                bookChapterBeanList.add(chapter);
            }
            return this;
        }
    }

    /** A book's detail. */
    public static class BookDetailInfoResBean {
        public String bookId;
        public String bookName;
        public String author;
        public String coverWap;
        public String introduction;
        public String isComic;
    }

    /** A chapter: isCharge "1" = must be bought, for price. */
    public static class ChapterInfo {
        public String chapterId;
        public String chapterName;
        public String isCharge;
        public int price;
    }
}
