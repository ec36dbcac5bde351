/*
 * Turns a text or a string resource id into a short or long toast; all three public methods end in
 * show.
 */
package z7;

import android.widget.Toast;

/**
 * Toasts, shown on the main thread.
 */
public class c_2 {
    public static void t(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    /**
     * The resource text is resolved on the calling thread before posting.
     */
    public static void s(int resId) {
        t(u.a.b().getString(resId));
    }

    public static void n(String msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    private static void show(final String msg, final int duration) {
        m1.c_2.c(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(u.a.b(), msg, duration).show();
            }
        });
    }
}
