/*
 * Reacts to a broadcast whose data URI carries a package name. When AppPreferences reports app
 * alerts as enabled, it starts ApkLanding with that package name as the "appPackage" extra.
 */
package app.pnd.mediatracker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.media2.AppPreferences;

public class NewApplicationTracker extends BroadcastReceiver {
    public NewApplicationTracker() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        SharedPreferences sharedPref = PreferenceManager
                .getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPref.edit();
        // For a data URI such as package:com.example.app, the scheme-specific part is
        // com.example.app.
        String packageName = intent.getData().getEncodedSchemeSpecificPart();
        // The landing opens only while the media tracker's app switch is on.
        if (new AppPreferences(context).isApkAlertEnabled()) {
            Intent landing = new Intent(context, ApkLanding.class);
            landing.putExtra("appPackage", packageName);
            // A broadcast receiver's context is not an activity, so the new-task flag is needed to
            // start an activity from it.
            landing.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(landing);
        }
    }
}
