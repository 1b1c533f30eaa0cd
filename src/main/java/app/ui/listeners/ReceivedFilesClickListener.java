/*
 * Drawer handler that logs a received-files analytics event and opens the received data screen.
 * Only after that does it ask AdManager for a full-screen ad, so the ad is requested once the new
 * screen has started.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.drasator.shareall.activity.MainActivity;
import com.drasator.shareall.activity.ReceivedDataActivity;

import app.ads.AdManager;
import analytics.util.AnalyticsHelper;

public class ReceivedFilesClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public ReceivedFilesClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AnalyticsHelper.logEvent(activity, "AN_Dashboard_LeftMenuDrawer_ReceivedFiles");
        activity.startActivity(new Intent(activity, ReceivedDataActivity.class));
        AdManager.getInstance().showFullAds(activity, false);
    }
}
