/*
 * Starts the share bonus page through TitlePageActivity.open with no extras.
 */
package com.tormedex.functions.bonus.ui;

import android.app.Activity;

import com.tormedex.activity.TitlePageActivity;

/**
 * Shows the share bonus page.
 */
public class ShareBonusActivity extends TitlePageActivity {

    public static void launch(Activity activity) {
        open(activity, ShareBonusActivity.class);
    }
}
