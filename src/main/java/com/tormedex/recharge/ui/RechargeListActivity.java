package com.tormedex.recharge.ui;

import android.os.Bundle;

import com.tormedex.activity.CenterDetailActivity;

import u1.w1_2;

/** The recharge list: a web page (the "url" extra, see u1.x1_2) with its presenter. */
public class RechargeListActivity extends CenterDetailActivity {
    private w1_2 presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        presenter = new w1_2(this);
        super.onCreate(savedInstanceState);
    }

    public w1_2 getPresenter() {
        return presenter;
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }
}
