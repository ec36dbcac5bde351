package i2;

import android.app.Activity;
import android.text.TextUtils;

import com.tormedex.pay.Listener;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/** Makes sure the user has an account: registers a user id with the server when there is none. */
public class u1_2 {
    private static final u1_2 instance = new u1_2();

    public static u1_2 c() {
        return instance;
    }

    /** Calls listener.onSuccess at once with a user id; else registers first, answering on the UI thread. */
    public void d(final Activity activity, final Listener listener) {
        final Map<String, String> result = new HashMap<>();
        if (!TextUtils.isEmpty(i1_2.H2(activity).r2())) {
            listener.onSuccess(0, result);
            return;
        }
        m1.c_2.a(new Runnable() {
            @Override
            public void run() {
                JSONObject pri = v1.c_2.Y(activity).pri("register", new HashMap<String, String>(), new HashMap<String, String>());
                final String uid = pri != null ? pri.optString("uid") : "";
                if (!TextUtils.isEmpty(uid)) {
                    i1_2.H2(activity).setUserId(uid);
                }
                result.put("uid", uid);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (TextUtils.isEmpty(uid)) {
                            listener.onFail(result);
                        } else {
                            listener.onSuccess(0, result);
                        }
                    }
                });
            }
        });
    }
}
