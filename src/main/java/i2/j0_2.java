package i2;

import com.dianzhong.fhjc.R;
import com.iss.app.IssActivity;

import org.json.JSONObject;

import java.util.HashMap;

import z7.c_2;

/**
 * Phone binding and login.
 */
public class j0_2 {

    public interface b {
        void onSuccess();
    }

    /**
     * Binds the phone with its verification code on the server ("bindPhone"), off the main thread. On success the
     * user counts as logged in and the callback runs on the main thread; a failure toasts the server's message.
     * The other arguments (login type, source and flags) are not needed by the server.
     */
    public static void f(IssActivity activity, String s2, String s3, String s4, String phone, String code, String s7,
                         String s8, String s9, boolean f10, boolean f11, boolean f12, String sourceType, String s14,
                         String s15, final b callback) {
        final HashMap<String, String> pri = new HashMap<>();
        pri.put("phone", phone);
        pri.put("code", code);
        m1.c_2.a(new Runnable() {
            @Override
            public void run() {
                final HashMap<String, String> fail = new HashMap<>();
                final JSONObject res = v1.c_2.Y(activity).pri("bindPhone", pri, fail);
                m1.c_2.c(new Runnable() {
                    @Override
                    public void run() {
                        if (res != null) {
                            i1_2.G2().setLogin(true);
                            callback.onSuccess();
                        } else if (fail.containsKey("errdes")) {
                            c_2.t(fail.get("errdes"));
                        } else {
                            c_2.s(R.string.net_work_notuse);
                        }
                    }
                });
            }
        });
    }
}
