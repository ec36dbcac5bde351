/*
 * An abstract base that only passes the context, and a theme resource when one is given, on to
 * android.app.Dialog.
 */
package com.iss.app;

import android.app.Dialog;
import android.content.Context;

/**
 * The base of the app's dialogs.
 */
public abstract class AbsDialog extends Dialog {
    public AbsDialog(Context context) {
        super(context);
    }

    public AbsDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
