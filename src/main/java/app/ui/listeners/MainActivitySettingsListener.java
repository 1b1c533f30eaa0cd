/*
 * Opens SettingsActivity from the main activity, then requests a full-screen ad.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import app.ads.AdManager;

import com.drasator.shareall.activity.MainActivity;
import com.drasator.shareall.activity.SettingsActivity;

public class MainActivitySettingsListener implements View.OnClickListener 
{
    public final MainActivity activity;

    public MainActivitySettingsListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        Intent settingsIntent = new Intent(activity, SettingsActivity.class);
        activity.startActivity(settingsIntent);

        // The ad request comes after startActivity, so the settings launch is issued first.
        AdManager.getInstance().showFullAds(activity, false);
    }
}
