// Stand-in for the ad SDK's configuration: the ads switch and the supported ad positions are settings
// (SharedPreferences "ad_config": "enabled", "positions" as a comma list).
package com.dz.ad.config;

import android.content.Context;
import android.content.SharedPreferences;

public class a {
    public static SharedPreferences prefs() {
        return u.a.b().getSharedPreferences("ad_config", Context.MODE_PRIVATE);
    }

    /**
     * The global ads switch.
     */
    public static boolean l() {
        return prefs().getBoolean("enabled", true);
    }

    /**
     * Whether an ad slot is configured for the position.
     */
    public static boolean hasPosition(int position) {
        for (String p : prefs().getString("positions", "0,11,13,19").split(",")) {
            if (p.trim().equals(String.valueOf(position))) {
                return true;
            }
        }
        return false;
    }
}
