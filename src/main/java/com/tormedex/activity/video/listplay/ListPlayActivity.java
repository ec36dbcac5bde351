package com.tormedex.activity.video.listplay;

import android.app.Activity;

import com.tormedex.activity.TitlePageActivity;

/**
 * The video list page, in its plainest form.
 */
public class ListPlayActivity extends TitlePageActivity {

    public static void launch(Activity activity) {
        open(activity, ListPlayActivity.class);
    }
}
