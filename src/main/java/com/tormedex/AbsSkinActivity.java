package com.tormedex;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.iss.app.IssActivity;
import com.tormedex.event.EventMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The base of the app's pages: receives the event bus on the main thread while it lives, and
 * builds its views through initView, initData and setListener once the content view is set.
 */
public abstract class AbsSkinActivity extends IssActivity {
    private boolean viewsBuilt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        if (!viewsBuilt) {
            viewsBuilt = true;
            initView();
            initData();
            setListener();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage msg) {
    }

    /** Whether the immersive status bar is applied. */
    public boolean needImmersionBar() {
        return false;
    }

    /** True when the page reports its own page view. */
    public boolean isCustomPv() {
        return false;
    }

    public Context getContext() {
        return this;
    }

    public Activity getActivity() {
        return this;
    }

    public abstract void initView();

    public abstract void initData();

    public abstract void setListener();
}
