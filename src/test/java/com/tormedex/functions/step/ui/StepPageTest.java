/*
 * Registers a step counter with the shadow SensorManager, feeds it readings and checks the text
 * fields of the StepTodayDataView on the page that openStepPage starts. The read time is added
 * before the page is built, so the first reading already shows it. The last part checks that the
 * read-time box starts a CenterDetailActivity only when setAdFree is false.
 */
package com.tormedex.functions.step.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.ViewGroup;

import com.tormedex.activity.CenterDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import i2.i1_2;

/** The step page opened by the bridge's openStepPage: today's figures and the read-time box. */
@RunWith(RobolectricTestRunner.class)
public class StepPageTest {

    @Test
    public void stepPage_showsTodayFigures_readTimeClickGatedByAdFree() {
        CenterDetailActivity web = Robolectric.buildActivity(CenterDetailActivity.class,
                new Intent().putExtra("url", "about:blank")).setup().get();
        ShadowSensorManager sensors = shadowOf(web.getSystemService(SensorManager.class));
        Sensor counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        sensors.addSensor(counter);
        // 125 minutes plus 59999 ms is shown as 125, so the part short of a whole minute is
        // dropped from the displayed read time.
        i1_2.H2(web).addReadTime(125 * 60000L + 59999);

        web.webManager.openStepPage("{}");
        // The launch is posted to the main looper; idling it queues the StepActivity intent.
        shadowOf(web.getMainLooper()).idle();
        Intent intent = shadowOf(web).getNextStartedActivity();
        StepActivity page = Robolectric.buildActivity(StepActivity.class, intent).setup().get();
        StepTodayDataView view = (StepTodayDataView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(Manifest.permission.ACTIVITY_RECOGNITION, shadowOf(page).getLastRequestedPermission().requestedPermissions[0]);
        // Takes the permission request off the queue, so the click checks below see only intents
        // started by the read-time box.
        shadowOf(page).getNextStartedActivity(); // the permission request

        // the day's first reading of the counter (steps since boot) counts as 0 steps today
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(counter, new float[]{1000}).build());
        assertFigures(view, "0", "00", "00", "125");
        // 13345 is 12345 steps above the base of 1000 and shows 9.26 km; the later 1199, 199 steps
        // above the base, shows 0.15. Both km figures fit 0.75 m per step, rounded to two places.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(counter, new float[]{13345}).build());
        assertFigures(view, "9.26", "02", "03", "125");
        // A reading below the previous one but still above the base is measured from the base and
        // is not taken as a restart.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(counter, new float[]{1199}).build());
        assertFigures(view, "0.15", "00", "01", "125");
        // after a restart the counter starts again below the day's base: that reading is the new base
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(counter, new float[]{500}).build());
        assertFigures(view, "0", "00", "00", "125");

        i1_2.H2(page).setAdFree(true);
        view.llReadTime.performClick();
        assertNull(shadowOf(page).getNextStartedActivity());
        i1_2.H2(page).setAdFree(false);
        view.llReadTime.performClick();
        assertEquals(CenterDetailActivity.class.getName(),
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    private static void assertFigures(StepTodayDataView view, String km, String hours, String minutes, String read) {
        assertEquals(km, view.tvKm.getText().toString());
        assertEquals(hours, view.tvHourStep.getText().toString());
        assertEquals(minutes, view.tvMinuteStep.getText().toString());
        assertEquals(read, view.tvReadTime.getText().toString());
    }
}
