package com.tormedex.pay.mapping;

import android.content.Context;

/** Settings of the pay module (SharedPreferences "dzpay"). Setting 256: check the recharge environment first. */
public class UtilDzpay {
    private static final UtilDzpay INSTANCE = new UtilDzpay();

    public static UtilDzpay getDefault() {
        return INSTANCE;
    }

    public int getSetting(Context context, int key) {
        return context.getSharedPreferences("dzpay", Context.MODE_PRIVATE).getInt("setting_" + key, key == 256 ? 1 : 0);
    }
}
