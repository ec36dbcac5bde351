/*
 * Reads the active network from ConnectivityManager and reports whether it is connected and, if
 * so, whether it is Wi-Fi or another kind.
 */
package i2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Network state. */
public class s0_2 {

    private static NetworkInfo info(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing manager yields null, which both callers treat as no network.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    /** Whether a network is connected. */
    public static boolean a(Context context) {
        NetworkInfo info = info(context);
        return info != null && info.isConnected();
    }

    /** The network type ("nt"): "wifi", "mobile" or "none". */
    public static String d(Context context) {
        NetworkInfo info = info(context);
        if (info == null || !info.isConnected()) {
            return "none";
        }
        // Any connected type other than Wi-Fi reports "mobile", ethernet included.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
    }
}
