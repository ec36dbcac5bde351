/*
 * A TitlePageActivity that launch opens with no extras, so no "title" is passed and the page shows
 * its simple class name.
 */
package com.tormedex.activity.comment;

import android.app.Activity;

import com.tormedex.activity.TitlePageActivity;

/**
 * Shows the user's book comments.
 */
public class BookCommentPersonCenterActivity extends TitlePageActivity {

    public static void launch(Activity activity) {
        open(activity, BookCommentPersonCenterActivity.class);
    }
}
