/*
 * A TitlePageActivity that lauch opens with no extras, so the page shows only its class name.
 */
package com.tormedex.activity;

import android.app.Activity;

/**
 * Shows the rank list.
 */
public class RankTopActivity extends TitlePageActivity {

    public static void lauch(Activity activity) {
        open(activity, RankTopActivity.class);
    }
}
