package app.utils;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

/**
 * Device facts sent with every server request.
 */
public class DeviceUtils {

    /**
     * App starts counted by the ad engine (AdManager.initAds).
     */
    public static int launchCount;

    public static String getScreen(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels + "x" + metrics.heightPixels;
    }

    public static String getLaunchCount() {
        return String.valueOf(launchCount);
    }

    public static String getVersion(Context context) {
        try {
            return String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (Exception e) {
            return "0";
        }
    }

    public static String getOsVersion() {
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    public static String getDeviceVersion() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }
}
