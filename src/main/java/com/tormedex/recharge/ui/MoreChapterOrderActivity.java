package com.tormedex.recharge.ui;

import android.os.Bundle;

import com.dzrecharge.constant.RechargeAction;
import com.tormedex.activity.CenterDetailActivity;
import com.tormedex.event.EventMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import u1.x1_2;

/**
 * The web page for ordering several chapters. When the page asks to recharge first (event 410019
 * "type_more_chapter_order"), it opens the recharge list and reloads on return.
 */
public class MoreChapterOrderActivity extends CenterDetailActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage msg) {
        if (msg.getRequestCode() == 410019 && "type_more_chapter_order".equals(msg.getType())) {
            changeReloadStatus(true, "");
            x1_2.o0(this, null, "MoreChapterOrderActivity", "", RechargeAction.RECHARGE.ordinal(), null, null, null, null, "");
        }
    }

    public void finshSelf() {
        finish();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
