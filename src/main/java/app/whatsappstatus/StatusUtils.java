/*
 * Holds the path of the dot-prefixed .Statuses media folder under external storage, plus two
 * connectivity checks. One asks for the single active network; the other checks mobile and then
 * Wi-Fi by type.
 */
package app.whatsappstatus;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

public class StatusUtils {

    /**
     * Computed once at class load from the external storage root.
     */
    public final static String statusDir = Environment.getExternalStorageDirectory()
            .toString() + "/WhatsApp/Media/.Statuses";

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // A missing active network gives null, which is treated as not connected.
        return activeNetwork != null && activeNetwork.isConnected();
    }

    public static boolean isAnyNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Mobile is tried first; a connected mobile network returns true without looking at Wi-Fi,
        // and network types other than these two are not checked.
        NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (mobile != null && mobile.getState() == NetworkInfo.State.CONNECTED) {
            return true;
        }
        NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // A null Wi-Fi entry, or any state other than CONNECTED such as CONNECTING, returns false.
        return wifi != null && wifi.getState() == NetworkInfo.State.CONNECTED;
    }
}
