/*
 * Starts a store channel page through TitlePageActivity.open, passing channelType, channelId and
 * title as key–value pairs in that order.
 */
package com.tormedex.activity.store;

import android.app.Activity;

import com.tormedex.activity.TitlePageActivity;

/**
 * Shows a store channel page.
 */
public class CommonStorePageActivity extends TitlePageActivity {

    public static void launch(Activity activity, String channelType, String channelId, String title) {
        open(activity, CommonStorePageActivity.class, "channelType", channelType, "channelId", channelId, "title", title);
    }
}
