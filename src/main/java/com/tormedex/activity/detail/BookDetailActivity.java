package com.tormedex.activity.detail;

import android.app.Activity;

import com.tormedex.activity.TitlePageActivity;

/**
 * The book detail page, in its plainest form: it shows the book id it is opened for.
 */
public class BookDetailActivity extends TitlePageActivity {

    public static void launch(Activity activity, String bookId) {
        open(activity, BookDetailActivity.class, "bookId", bookId);
    }
}
