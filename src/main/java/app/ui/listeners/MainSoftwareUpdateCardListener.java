/*
 * Logs the AN_Dasboard_SoftwareUpdate event, opens SoftwareUpdatePromptActivity from MainActivity
 * and then requests a full ad from AdManager. Logging comes first, navigation second and the ad
 * request last, so the ad is requested after the new activity has been started.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import app.ads.AdManager;
import com.drasator.shareall.activity.MainActivity;
import com.drasator.shareall.softwareupdate.SoftwareUpdatePromptActivity;

import analytics.util.AnalyticsHelper;

public class MainSoftwareUpdateCardListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainSoftwareUpdateCardListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AnalyticsHelper.logEvent(activity, "AN_Dasboard_SoftwareUpdate");
        Intent i = new Intent(activity, SoftwareUpdatePromptActivity.class);
        activity.startActivity(i);
        AdManager.getInstance().showFullAds(activity, false);
    }
}
