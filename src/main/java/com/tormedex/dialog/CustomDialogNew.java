/*
 * Builds the dialog's views from dialog_custom_new when the framework calls onCreate, then routes
 * the two button clicks to the onCancel and onConfirm hooks, which do nothing here. The views are
 * only looked up in init, so setContent and setMargin need the dialog to have been created first.
 * Called earlier, they find null view fields.
 */
package com.tormedex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dianzhong.fhjc.R;

/**
 * A dialog with a title, a message, cancel and confirm buttons and a night-mode mask. Subclasses
 * override init() (calling super first), onCancel() and onConfirm().
 */
public class CustomDialogNew extends Dialog implements View.OnClickListener {
    protected TextView titleView;
    private TextView contentView;
    private TextView cancelView;
    private TextView confirmView;
    private View contentLayout;
    /**
     * Protected so that subclasses can reach the mask view.
     */
    protected View mMaskView;

    public CustomDialogNew(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Running init from onCreate means the views a subclass adds in its own init exist once
        // the dialog is shown.
        init();
    }

    public void init() {
        setContentView(R.layout.dialog_custom_new);
        titleView = findViewById(R.id.tv_dialog_title);
        contentView = findViewById(R.id.tv_dialog_content);
        cancelView = findViewById(R.id.tv_dialog_cancel);
        confirmView = findViewById(R.id.tv_dialog_confirm);
        contentLayout = findViewById(R.id.layout_dialog_content);
        mMaskView = findViewById(R.id.view_dialog_mask);
        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
    }

    public void setContent(String text) {
        contentView.setText(text);
    }

    public void setMargin(int left, int top, int right, int bottom) {
        // The cast requires the content layout's parent to supply margin layout params, and
        // otherwise throws ClassCastException.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) contentLayout.getLayoutParams();
        lp.setMargins(left, top, right, bottom);
        // Setting the params back makes the layout apply the new margins.
        contentLayout.setLayoutParams(lp);
    }

    public void onCancel() {
    }

    public void onConfirm() {
    }

    @Override
    public void onClick(View v) {
        // Buttons are told apart by identity, so a click from any other view using this listener
        // is ignored.
        if (v == cancelView) {
            onCancel();
        } else if (v == confirmView) {
            onConfirm();
        }
    }
}
