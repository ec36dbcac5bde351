/*
 * A TitlePageActivity that launch opens with no extras, so the class's simple name is the only
 * text shown.
 */
package com.tormedex.activity.person;

import android.app.Activity;

import com.tormedex.activity.TitlePageActivity;

/**
 * Shows the user's account.
 */
public class PersonAccountActivity extends TitlePageActivity {

    public static void launch(Activity activity) {
        open(activity, PersonAccountActivity.class);
    }
}
