/*
 * A TitlePageActivity whose launch method passes planId, id and content as String extras for the
 * page to list.
 */
package com.tormedex.activity;

import android.app.Activity;

/**
 * Shows the auto-VIP page.
 */
public class AutoVipActivity extends TitlePageActivity {

    public static void launch(Activity activity, String planId, String id, String content) {
        open(activity, AutoVipActivity.class, "planId", planId, "id", id, "content", content);
    }
}
