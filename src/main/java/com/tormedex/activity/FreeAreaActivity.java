/*
 * A TitlePageActivity whose launch method passes the caller's "from" value as its only extra.
 */
package com.tormedex.activity;

import android.app.Activity;

/**
 * Shows the free area.
 */
public class FreeAreaActivity extends TitlePageActivity {

    public static void launch(Activity activity, String from) {
        open(activity, FreeAreaActivity.class, "from", from);
    }
}
