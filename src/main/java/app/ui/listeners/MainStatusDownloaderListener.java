/*
 * Handles the status downloader card. It logs AN_Dashboard_StatuDownloader through
 * AnalyticsHelper, starts WA_StatusActivityLauncher from MainActivity with an explicit Intent, and
 * then asks AdManager for a full ad once that launch has been requested.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import app.ads.AdManager;
import com.telnevia.whatsappstatus.activity.WA_StatusActivityLauncher;
import com.drasator.shareall.activity.MainActivity;

import analytics.util.AnalyticsHelper;

public class MainStatusDownloaderListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainStatusDownloaderListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AnalyticsHelper.logEvent(activity, "AN_Dashboard_StatuDownloader");
        Intent i = new Intent(activity, WA_StatusActivityLauncher.class);
        activity.startActivity(i);
        AdManager.getInstance().showFullAds(activity, false);
    }
}
