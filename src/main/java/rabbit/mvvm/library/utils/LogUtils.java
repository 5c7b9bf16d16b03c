/*
 * Sends debug messages to logcat through android.util.Log.
 */
package rabbit.mvvm.library.utils;

import android.util.Log;

/**
 * Debug log helper.
 */
public class LogUtils {

    public static void dd(String tag, String msg) {
        Log.d(tag, msg);
    }
}
