package com.tormedex.functions.step.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.text.format.DateFormat;

/**
 * The step page: today's steps from the device's step counter, counted from the day's first
 * reading, and today's reading time.
 */
public class StepActivity extends Activity implements SensorEventListener {
    private StepTodayDataView todayView;
    private SensorManager sensorManager;

    public static void launch(Activity activity, String json) {
        Intent intent = new Intent(activity, StepActivity.class);
        intent.putExtra("json", json);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        todayView = new StepTodayDataView(this);
        setContentView(todayView);
        todayView.updateData(0);
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        // from Android 10 the step counter reports only with this runtime permission
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                && checkSelfPermission(Manifest.permission.ACTIVITY_RECOGNITION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.ACTIVITY_RECOGNITION}, 1);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Sensor counter = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        if (counter != null) {
            sensorManager.registerListener(this, counter, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        todayView.updateData(todaySteps(event.values[0]));
    }

    /**
     * The counter counts since boot, so today's steps count from the day's first reading, kept in
     * the settings store ("settings", as i2.i1_2). A reading below it (the phone restarted) is the new base.
     */
    private float todaySteps(float counter) {
        SharedPreferences sp = getSharedPreferences("settings", MODE_PRIVATE);
        String today = DateFormat.format("yyyyMMdd", System.currentTimeMillis()).toString();
        if (!today.equals(sp.getString("step_day", null)) || counter < sp.getFloat("step_base", counter)) {
            sp.edit().putString("step_day", today).putFloat("step_base", counter).apply();
        }
        return counter - sp.getFloat("step_base", counter);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
