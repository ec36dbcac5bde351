/*
 * A TitlePageActivity that launch opens with no extras, so its class name is the page's whole
 * text.
 */
package com.tormedex.activity;

import android.app.Activity;

/**
 * Shows the limited-free books.
 */
public class SpecialOfferBookActivity extends TitlePageActivity {

    public static void launch(Activity activity) {
        open(activity, SpecialOfferBookActivity.class);
    }
}
