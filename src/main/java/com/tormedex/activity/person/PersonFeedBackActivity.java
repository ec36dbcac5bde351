/*
 * A TitlePageActivity that launch opens with no extras, so the page falls back to its simple class
 * name.
 */
package com.tormedex.activity.person;

import android.app.Activity;

import com.tormedex.activity.TitlePageActivity;

/**
 * Shows the feedback page.
 */
public class PersonFeedBackActivity extends TitlePageActivity {

    public static void launch(Activity activity) {
        open(activity, PersonFeedBackActivity.class);
    }
}
