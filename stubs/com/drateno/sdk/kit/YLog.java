// Host SDK stand-in: its log, handed on to android.util.Log.
package com.drateno.sdk.kit;

import android.util.Log;

public class YLog {
    private static final String TAG = "YLog";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void i(String msg, Throwable e) {
        Log.i(TAG, msg, e);
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
