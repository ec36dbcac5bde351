package d2;

import android.content.Context;

import com.dz.lib.utils.ALog;

import java.util.Map;

/** Recharge failure handling. */
public class n_2 {
    /** Reports a failed recharge: the result map with its type and scene go to the log. */
    public static void a(Context context, Object unused, Map result, int type, String scene) {
        ALog.j("recharge fail, type:" + type + ", scene:" + scene + ", result:" + result);
    }
}
