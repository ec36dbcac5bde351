package m1;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on a background thread or on the main thread.
 */
public class c_2 {
    /** Runs r on a background thread and returns at once. */
    public static void a(Runnable r) {
        new Thread(r).start();
    }

    /** Runs r on the main thread: at once when called there, else posted to it. */
    public static void c(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }
}
