// Replacement of the SG SDK (com.soul.sdk), which no registry serves: its log, on android.util.Log.
package com.soul.sdk.utils;

import android.util.Log;

public class SGDebug {
    private static final String TAG = "SGSDK";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void d(Object caller, String msg) {
        Log.d(TAG, caller.getClass().getSimpleName() + ": " + msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void i(Object caller, String msg) {
        Log.i(TAG, caller.getClass().getSimpleName() + ": " + msg);
    }

    public static void w(String msg) {
        Log.w(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void print_i(String msg) {
        i(msg);
    }

    public static void print_w(String msg) {
        w(msg);
    }
}
