package com.tormedex.model;

import android.content.Context;

import com.dz.lib.utils.ALog;

/**
 * Reports user-growth tasks to the server.
 */
public class UserGrow {

    /**
     * Reports the task of the given type ("3": a book was added to the shelf) in the background.
     */
    public static void h(final Context context, final String type) {
        m1.c_2.a(new Runnable() {
            @Override
            public void run() {
                try {
                    v1.c_2.Y(context).R0(type, "", null);
                } catch (Exception e) {
                    ALog.I(e);
                }
            }
        });
    }
}
