/*
 * A TitlePageActivity that launch opens without extras, so the page shows just its simple class
 * name.
 */
package com.tormedex.activity.person;

import android.app.Activity;

import com.tormedex.activity.TitlePageActivity;

/**
 * Shows the consumption summary.
 */
public class ConsumeBookSumActivity extends TitlePageActivity {

    public static void launch(Activity activity) {
        open(activity, ConsumeBookSumActivity.class);
    }
}
