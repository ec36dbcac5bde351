package i2;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.util.Map;

/** Device and account facts. */
public class p_2 {

    public static String I(Context context) {
        return context.getPackageName();
    }

    public static String G() {
        return Build.VERSION.RELEASE;
    }

    public static String y() {
        return Build.MODEL;
    }

    public static String h() {
        return Build.BRAND;
    }

    public static String V(Context context) {
        return String.valueOf(context.getResources().getDisplayMetrics().widthPixels);
    }

    public static String r(Context context) {
        return String.valueOf(context.getResources().getDisplayMetrics().heightPixels);
    }

    /** "1" when the phone-state permission (needed for A) is denied, else "0". */
    public static String n(Context context) {
        return phoneAllowed(context) ? "0" : "1";
    }

    private static boolean phoneAllowed(Context context) {
        return context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
    }

    /** Stores the user's remaining balance ("remain") from a recharge result. */
    public static void x0(Map result) {
        if (result != null && result.get("remain") != null) {
            u.a.b().getSharedPreferences("settings", Context.MODE_PRIVATE).edit()
                    .putString("remain", String.valueOf(result.get("remain"))).apply();
        }
    }

    /** The device's phone number, or "" when unknown or not permitted. */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String A(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String number = tm != null && phoneAllowed(context) ? tm.getLine1Number() : null;
        return number == null ? "" : number;
    }

    /** Marks today as signed in. */
    public static void v0(boolean signedToday) {
        if (signedToday) {
            i1_2.G2().E3("sign");
        }
    }

    /** The status bar height in px. */
    public static int Q(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    /** The "invite new users" entry shows when something can take a text share. */
    public static boolean n0(Activity activity) {
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain");
        return share.resolveActivity(activity.getPackageManager()) != null;
    }

    /** The "freeid": this device's id. */
    @SuppressLint("HardwareIds")
    public static String q() {
        return Settings.Secure.getString(u.a.b().getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
