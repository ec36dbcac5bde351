/*
 * Two launchers for the same TitlePageActivity. The VIP one passes title, isVip "true" and cid;
 * the other passes title with a first and a second category id.
 */
package com.tormedex.activity;

import android.app.Activity;

/**
 * Shows the books of a second-level type.
 */
public class MainTypeDetailActivity extends TitlePageActivity {

    public static void launchVip(Activity activity, String title, String cid) {
        open(activity, MainTypeDetailActivity.class, "title", title, "isVip", "true", "cid", cid);
    }

    public static void launch(Activity activity, String title, String firstCid, String secondCid) {
        open(activity, MainTypeDetailActivity.class, "title", title, "firstCid", firstCid, "secondCid", secondCid);
    }
}
