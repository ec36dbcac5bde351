/*
 * A TitlePageActivity that launch opens without extras, so the page's only text is its simple
 * class name.
 */
package com.tormedex.activity.person;

import android.app.Activity;

import com.tormedex.activity.TitlePageActivity;

/**
 * Shows the cloud shelf.
 */
public class CloudBookShelfActivity extends TitlePageActivity {

    public static void launch(Activity activity) {
        open(activity, CloudBookShelfActivity.class);
    }
}
