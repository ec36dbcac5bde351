/*
 * Static logging helpers that send a message or a throwable to android.util.Log under the single
 * tag "ALog", at verbose, debug, info, warn or error level.
 */
package com.dz.lib.utils;

import android.util.Log;

/**
 * The app's log, written through android.util.Log under one tag.
 */
public class ALog {
    private static final String TAG = "ALog";

    public static void b(String msg) {
        Log.d(TAG, msg);
    }

    /**
     * The caller's tag is not used as the Log tag. It is put in front of the message as "tag:
     * msg", so all output can still be filtered by "ALog".
     */
    public static void c(String tag, String msg) {
        Log.d(TAG, tag + ": " + msg);
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void h(String msg) {
        Log.i(TAG, msg);
    }

    public static void j(String msg) {
        Log.i(TAG, msg);
    }

    public static void l(String msg) {
        Log.w(TAG, msg);
    }

    public static void m(String msg) {
        Log.i(TAG, msg);
    }

    public static void o(String tag, String msg) {
        Log.i(TAG, tag + ": " + msg);
    }

    public static void p(String msg) {
        Log.v(TAG, msg);
    }

    /**
     * Returns the stack trace as a string and logs nothing.
     */
    public static String z(Throwable t) {
        return Log.getStackTraceString(t);
    }

    /**
     * Logs at error level with the throwable's string form as the message and its stack trace
     * attached.
     */
    public static void G(Throwable t) {
        Log.e(TAG, String.valueOf(t), t);
    }

    public static void H(Throwable t) {
        Log.e(TAG, String.valueOf(t), t);
    }

    public static void I(Throwable t) {
        Log.e(TAG, String.valueOf(t), t);
    }
}
