/*
 * Starts the rights centre through TitlePageActivity.open, either with a vipTab extra or with
 * none.
 */
package com.tormedex.functions.rights.ui;

import android.app.Activity;

import com.tormedex.activity.TitlePageActivity;

/**
 * Shows the rights (VIP benefits) centre.
 */
public class RightsCenterActivity extends TitlePageActivity {

    public static void launch(Activity activity, String vipTab) {
        // vipTab is passed as the only key–value pair.
        open(activity, RightsCenterActivity.class, "vipTab", vipTab);
    }

    public static void launch(Activity activity) {
        open(activity, RightsCenterActivity.class);
    }
}
