package com.iss.app;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.tormedex.dialog.DialogLoading;

/**
 * The base activity: a modal loading dialog and the page-enter transition.
 */
public class IssActivity extends FragmentActivity {
    private DialogLoading loadingDialog;

    /** Shows the modal loading dialog with msg. */
    public void showDialog(String msg) {
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(this);
            loadingDialog.setCancelable(false);
        }
        loadingDialog.c(msg);
        loadingDialog.show();
    }

    /** Hides the loading dialog, if it is showing. */
    public void dissMissDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /** The page-enter transition, right after startActivity. */
    public static void showActivity(Activity activity) {
        activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.fade_out);
    }
}
