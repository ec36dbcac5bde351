/*
 * Starts the search page through TitlePageActivity.open, passing extras as key–value pairs.
 */
package com.tormedex.activity.search;

import android.app.Activity;

import com.tormedex.activity.TitlePageActivity;

/**
 * Shows the search page.
 */
public class SearchActivity extends TitlePageActivity {

    /**
     * keyword and from are passed as two key–value pairs, while launch passes none.
     */
    public static void toSearch(Activity activity, String keyword, String from) {
        open(activity, SearchActivity.class, "keyword", keyword, "from", from);
    }

    public static void launch(Activity activity) {
        open(activity, SearchActivity.class);
    }
}
