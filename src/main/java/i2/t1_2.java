/*
 * Static wrappers that forward an event id, an optional params map and named values such as title,
 * value or duration to o1.a.log.
 */
package i2;

import android.app.Activity;

import java.util.HashMap;

/**
 * Event statistics, written through {@link o1.a#log}.
 */
public class t1_2 {

    public static void b(Activity activity, String eventId) {
        o1.a.log(eventId, null);
    }

    public static void d(Activity activity, String eventId, String title, int value) {
        // Extra values go as alternating name and value arguments, with no params map.
        o1.a.log(eventId, null, "title", title, "value", value);
    }

    public static void h(Activity activity, String eventId, HashMap<String, String> params, int duration) {
        o1.a.log(eventId, params, "duration", duration);
    }

    public static void i(Activity activity, String eventId, HashMap<String, String> params, long value) {
        o1.a.log(eventId, params, "value", value);
    }
}
