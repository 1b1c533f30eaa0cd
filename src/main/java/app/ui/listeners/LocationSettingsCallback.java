/*
 * Confirm/cancel listener for a location prompt: both answers run the activity's exit-ad launcher,
 * and confirming also opens the system location settings screen.
 */
package app.ui.listeners;

import android.content.Intent;
import android.provider.Settings;

import com.drasator.shareall.activity.MainActivity;

import app.share.listener.ActionListener;

public class LocationSettingsCallback implements ActionListener {
    public final MainActivity activity;

    public LocationSettingsCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        // Both branches make this call first; only confirm then goes on to the settings screen.
        MainActivity.launchExitAd(activity);
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        activity.startActivity(intent);
    }

    @Override
    public void onCancel() {
        MainActivity.launchExitAd(activity);
    }
}
