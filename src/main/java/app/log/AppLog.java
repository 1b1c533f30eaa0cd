package app.log;

import android.util.Log;

/**
 * The app's log: error lines go to logcat only while DEBUG is on.
 */
public class AppLog {

    public static boolean DEBUG = true;

    public static void e(String tag, String message) {
        if (DEBUG) {
            Log.e(tag, message);
        }
    }

    public static void error(String tag, String message) {
        e(tag, message);
    }
}
