/*
 * Starts the second-level channel page through TitlePageActivity.open, passing title and channelId
 * as key–value pairs.
 */
package com.tormedex.activity.store;

import android.app.Activity;

import com.tormedex.activity.TitlePageActivity;

/**
 * Shows the second-level channel page.
 */
public class CommonTwoLevelActivity extends TitlePageActivity {

    public static void launch(Activity activity, String title, String channelId) {
        open(activity, CommonTwoLevelActivity.class, "title", title, "channelId", channelId);
    }
}
