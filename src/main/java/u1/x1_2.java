/*
 * Opens the recharge list web page. Each public entry point reduces its arguments to operate-from,
 * title, action, extras, a recharge id and a recharge type. open() builds the page URL from the
 * server URL with these as query parameters. The listener does not travel in the intent: p3.a
 * keeps it, the intent carries only its key, and w1_2 takes it back.
 */
package u1;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.tormedex.pay.Listener;
import com.tormedex.recharge.ui.RechargeListActivity;

import java.util.HashMap;

import i2.i1_2;

/** Opens the recharge list page; the listener hears how it ended. */
public class x1_2 {
    public static void p0(Activity activity, Listener listener, String operateFrom, String title, int action,
                          HashMap<String, String> extras, String p7, Object p8, String p9, String p10, int rechargeType, int p12) {
        // p10 becomes the recharge id, and rechargeType becomes the recharge_type value.
        open(activity, listener, operateFrom, title, action, extras, p10, rechargeType);
    }

    public static void o0(Activity activity, Listener listener, String operateFrom, String title, int action,
                          HashMap<String, String> extras, String p7, Object p8, String p9, String rechargeId) {
        open(activity, listener, operateFrom, title, action, extras, rechargeId, 0);
    }

    public static void s0(Activity activity, Listener listener, String source, String title, int action,
                          HashMap<String, String> extras, String p7, Object p8, String p9, int p10) {
        // The recharge id is read from extras under "rechargeId"; with null extras it is "", which
        // adds no rechargeId parameter.
        open(activity, listener, source, title, action, extras, extras == null ? "" : extras.get("rechargeId"), 0);
    }

    private static void open(Activity activity, Listener listener, String operateFrom, String title, int action,
                             HashMap<String, String> extras, String rechargeId, int rechargeType) {
        // For example, action 1 and type 0 give "<server>/page/recharge?action=1&recharge_type=0";
        // appendQueryParameter encodes the values.
        Uri.Builder url = Uri.parse(i1_2.H2(activity).serverUrl() + "/page/recharge").buildUpon()
                .appendQueryParameter("action", String.valueOf(action))
                .appendQueryParameter("recharge_type", String.valueOf(rechargeType));
        // A null or empty id leaves the parameter out.
        if (rechargeId != null && rechargeId.length() > 0) {
            url.appendQueryParameter("rechargeId", rechargeId);
        }
        Intent intent = new Intent(activity, RechargeListActivity.class);
        intent.putExtra("url", url.build().toString());
        intent.putExtra("notiTitle", title);
        intent.putExtra("operatefrom", operateFrom);
        if (extras != null) {
            intent.putExtra("extras", extras);
        }
        if (listener != null) {
            // keep returns a new numeric key for each call.
            intent.putExtra("listener", p3.a.keep(listener));
        }
        activity.startActivity(intent);
    }
}
