/*
 * Logs the AN_DownloadManager analytics event, starts DashboardActivity with an explicit Intent,
 * and only then asks AdManager to show a full ad over MainActivity. Because logging comes first,
 * the event is recorded even if starting the activity throws.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import app.ads.AdManager;
import com.telnevia.DashboardActivity;
import com.drasator.shareall.activity.MainActivity;

import analytics.util.AnalyticsHelper;

public class MainDownloadManagerListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainDownloadManagerListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AnalyticsHelper.logEvent(activity, "AN_DownloadManager");
        Intent i = new Intent(activity, DashboardActivity.class);
        activity.startActivity(i);
        AdManager.getInstance().showFullAds(activity, false);
    }
}
