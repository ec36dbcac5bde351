package com.tormedex.dialog;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dianzhong.fhjc.R;
import com.iss.app.AbsDialog;

/**
 * The loading dialog: a spinner with a message.
 */
public class DialogLoading extends AbsDialog {
    private final TextView textView;
    private final Runnable timeout = new Runnable() {
        @Override
        public void run() {
            if (isShowing()) {
                dismiss();
            }
        }
    };

    public DialogLoading(Context context) {
        super(context, R.style.dialog_menu);
        LinearLayout layout = new LinearLayout(context);
        layout.setPadding(40, 40, 40, 40);
        layout.setBackgroundColor(Color.WHITE);
        layout.addView(new ProgressBar(context));
        textView = new TextView(context);
        layout.addView(textView);
        setContentView(layout);
    }

    /** Sets the message. */
    public void c(String msg) {
        textView.removeCallbacks(timeout);
        textView.setText(msg);
    }

    /** Sets the message; the dialog closes itself after durationMs unless it is given a new message first. */
    public void d(String msg, int durationMs) {
        c(msg);
        textView.postDelayed(timeout, durationMs);
    }
}
