package i2;

import android.app.Activity;

import com.dz.lib.utils.ALog;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * The "free user" request: asks the server whether the user is a free (ad-free) user and stores the answer.
 */
public class v {
    private static final v INSTANCE = new v();

    public static v g() {
        return INSTANCE;
    }

    public void f(Activity activity, String type, String from) {
        final HashMap<String, String> pri = new HashMap<>();
        pri.put("type", type);
        pri.put("from", from);
        m1.c_2.a(new Runnable() {
            @Override
            public void run() {
                HashMap<String, String> fail = new HashMap<>();
                JSONObject res = v1.c_2.Y(activity).pri("freeUser", pri, fail);
                if (res != null) {
                    i1_2.G2().setAdFree("1".equals(res.optString("isFree")));
                } else {
                    ALog.b("freeUser failed: " + fail);
                }
            }
        });
    }
}
