/*
 * Starts the share coupons page through TitlePageActivity.open with no extras.
 */
package com.tormedex.functions.coupon.ui;

import android.app.Activity;

import com.tormedex.activity.TitlePageActivity;

/**
 * Shows the share coupons page.
 */
public class ShareCouponsActivity extends TitlePageActivity {

    public static void launch(Activity activity) {
        open(activity, ShareCouponsActivity.class);
    }
}
