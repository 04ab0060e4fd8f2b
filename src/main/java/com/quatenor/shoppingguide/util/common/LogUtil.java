/*
 * Static wrappers over android.util.Log that all use one tag. d, debug and log log at debug level,
 * info at info level, and e and error at error level.
 */
package com.quatenor.shoppingguide.util.common;

import android.util.Log;

/**
 * The app's one log helper; every level writes under the same tag.
 */
public class LogUtil {
    /**
     * Because the tag is shared, filtering on it shows every message from these helpers.
     */
    private static final String TAG = "shoppingguide";

    public static void d(String message) {
        Log.d(TAG, message);
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }
}
