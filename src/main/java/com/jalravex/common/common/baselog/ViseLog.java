/*
 * Static logging shortcuts under one fixed tag: e logs a Throwable with its stack trace and any
 * other value through String.valueOf, so null prints as "null".
 */
package com.jalravex.common.common.baselog;

import android.util.Log;

public class ViseLog {
    private static final String TAG = "ViseLog";

    public static void e(Object msg) {
        if (msg instanceof Throwable) {
            Log.e(TAG, "", (Throwable) msg);
        } else {
            Log.e(TAG, String.valueOf(msg));
        }
    }

    public static void d(Object msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
