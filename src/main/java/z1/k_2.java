package z1;

import android.content.Context;
import android.content.SharedPreferences;

/** The reader's settings store. */
public class k_2 {
    private static k_2 instance;
    private final Context context;
    private final SharedPreferences sp;

    private k_2(Context context) {
        this.context = context;
        sp = context.getSharedPreferences("reader", Context.MODE_PRIVATE);
    }

    public static synchronized k_2 k(Context context) {
        // the running app's context, whichever context the caller kept
        Context app = u.a.b() != null ? u.a.b() : context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new k_2(app);
        }
        return instance;
    }

    /** Whether night mode is on. */
    public boolean q() {
        return sp.getBoolean("night", false);
    }
}
