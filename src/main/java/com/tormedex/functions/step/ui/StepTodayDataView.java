/*
 * Shows today's activity figures derived from one step count: a distance in kilometres, a time
 * split into hours and minutes, and a read-time value taken from i1_2. Every constructor runs
 * init, which inflates the layout and looks up the views before it attaches the click listener, so
 * the view fields are set before updateData or onClick can use them. Tapping the read-time row
 * calls onReadTimeClick.
 */
package com.tormedex.functions.step.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dianzhong.fhjc.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import i2.i1_2;

import java.text.NumberFormat;

import n3.b;

import u.a;

/**
 * 功能：今日运动数据
 **/
public class StepTodayDataView extends LinearLayout implements View.OnClickListener {

    public TextView tvKm;
    public LinearLayout llReadTime;
    public TextView tvHourStep;
    public TextView tvMinuteStep;
    public TextView tvReadTime;

    public StepTodayDataView(Context context) {
        super(context);
        init(context);
    }

    public StepTodayDataView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public StepTodayDataView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Each call rewrites all four labels from the given count; the read-time label does not depend
     * on step.
     */
    public void updateData(float step) {
        tvKm.setText(formatKm(step));
        tvHourStep.setText(formatHours(step));
        tvMinuteStep.setText(formatMinutes(step));
        tvReadTime.setText(getReadTimeText());
    }

    private String getReadTimeText() {
        // Integer division turns the millisecond value into whole minutes, padded to two digits,
        // so 540000 ms gives 9, shown as "09".
        long minute = i1_2.H2(a.b()).V1() / 60000;
        if (minute < 10) {
            return "0" + minute;
        } else {
            return "" + minute;
        }
    }

    /**
     * 12345 steps gives 123 minutes, and 123 / 60 = 2 hours, shown as "02"; hours are not capped
     * at 24.
     */
    public final String formatHours(float step) {
        int hour = toMinutes(step) / 60;
        if (hour < 10) {
            return "0" + hour;
        } else {
            return "" + hour;
        }
    }

    /**
     * Counts 100 steps as one minute and truncates toward zero, so 12345 / 100 = 123.45 is
     * returned as 123.
     */
    public final int toMinutes(float step) {
        float minute = step / 100;
        return (int) minute;
    }

    /**
     * Minutes left over after whole hours, so 123 % 60 = 3, shown as "03".
     */
    public final String formatMinutes(float step) {
        int minute = toMinutes(step) % 60;
        if (minute < 10) {
            return "0" + minute;
        } else {
            return "" + minute;
        }
    }

    /**
     * Uses 0.75 m per step, so 12345 steps gives 9.25875, formatted with the default locale's
     * separators and at most two decimals as "9.26".
     */
    public final String formatKm(float step) {
        NumberFormat nf = NumberFormat.getNumberInstance();
        nf.setMaximumFractionDigits(2);
        float km = 0.75f * step / 1000.0f;
        return nf.format(km);
    }

    /**
     * initView must run before setListeners, because setListeners dereferences llReadTime, which
     * initView assigns.
     */
    public final void init(Context context) {
        initView();
        initData();
        setListeners();
    }

    public final void initData() {
    }

    public final void setListeners() {
        llReadTime.setOnClickListener(this);
    }

    /**
     * Calls b.b().j with the context only when M2() on i1_2.H2(getContext()) returns false.
     */
    public final void onReadTimeClick() {
        if (!i1_2.H2(getContext()).M2()) {
            b.b().j(getContext());
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Compares by reference against the row; the tracking call below runs for every click,
        // whichever view was tapped.
        if (v == llReadTime) {
            onReadTimeClick();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public final void initView() {
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.view_step_today_data, this);
        tvKm = findViewById(R.id.tv_value_km);
        tvHourStep = findViewById(R.id.tv_value_h_step_time);
        tvMinuteStep = findViewById(R.id.tv_value_m_step_time);
        tvReadTime = findViewById(R.id.tv_value_read_time);
        llReadTime = findViewById(R.id.ll_readTime);
    }

}
