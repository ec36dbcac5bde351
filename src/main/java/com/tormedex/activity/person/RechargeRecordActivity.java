/*
 * A TitlePageActivity that launch opens without extras, so the page shows only its simple class
 * name.
 */
package com.tormedex.activity.person;

import android.app.Activity;

import com.tormedex.activity.TitlePageActivity;

/**
 * Shows the recharge record.
 */
public class RechargeRecordActivity extends TitlePageActivity {

    public static void launch(Activity activity) {
        open(activity, RechargeRecordActivity.class);
    }
}
