package i2;

import android.app.Activity;

import com.dianzhong.fhjc.R;

/** Recharge environment check. */
public class a1_2 {
    /** True (with a toast) when no recharge can start because the network is down. */
    public static boolean l(Activity activity, String rechargeType) {
        if (!s0_2.a(activity)) {
            z7.c_2.s(R.string.net_work_notuse);
            return true;
        }
        return false;
    }
}
