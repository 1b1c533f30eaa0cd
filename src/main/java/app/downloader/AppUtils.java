/*
 * Static helpers for the downloader: a storage path computed once when the class loads, a check
 * for an active network, and formatters that turn a byte count and an epoch-millisecond time into
 * display strings. The methods keep no state between calls.
 */
package app.downloader;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

public class AppUtils {

    public final static String downloadedMediaDir;

    static {
        // Built from the external storage root at class load, so the value is fixed for the life
        // of the process; MediaFiles.downloadDir appends a trailing slash to it.
        downloadedMediaDir = Environment.getExternalStorageDirectory()
                + "/TECH_ShareGO/Downloaded Media";

        String shareMediaDir = Environment.getExternalStorageDirectory()
                + "/TECH_ShareGO/Shared Files";

        String profileImages = Environment.getExternalStorageDirectory()
                + "/TECH_ShareGO/Profile mages";

        String instaVideoDlDir = Environment.getExternalStorageDirectory()
                + "/Video Downloader/Insta DP Downloader";
    }


    public static boolean isNetworkConnected(Context ctx) {
        ConnectivityManager connectivityManager = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    public static String formatFileSize(long size) {
        // Zero and negative sizes return "0" with no unit, which also keeps log10 away from
        // non-positive input.
        if(size <= 0) return "0";
        final String[] units = new String[] { "B", "KB", "MB", "GB", "TB" };
        // digitGroups is the base-1024 exponent: for 1536 bytes, log10(1536)/log10(1024) is about
        // 1.06, truncated to 1, so the result is 1536/1024 = "1.5 KB".
        int digitGroups = (int) (Math.log10(size)/Math.log10(1024));
        return new DecimalFormat("#,##0.#").format(size/Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    public static String formatDate(long date) {
        Calendar cal = new GregorianCalendar();
        cal.setTimeInMillis(date);
        // The pattern is always month/day/year; the calendar and formatter both use the device's
        // default time zone, so the same millis can show a different day elsewhere.
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault());
        return dateFormat.format(cal.getTime());
    }
}
