package com.dz.lib.utils;

import android.content.Context;

/**
 * Screen unit conversion.
 */
public class d_2 {
    /** dp to px. */
    public static int c(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
