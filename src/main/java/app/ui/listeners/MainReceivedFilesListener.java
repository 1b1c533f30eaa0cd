/*
 * Logs the analytics event AN_Dashboard_LeftMenuDrawer_ReceivedFiles, starts ReceivedDataActivity
 * with a plain explicit Intent, and only then calls AdManager's showFullAds with false.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.drasator.shareall.activity.MainActivity;
import com.drasator.shareall.activity.ReceivedDataActivity;

import analytics.util.AnalyticsHelper;
import app.ads.AdManager;

public class MainReceivedFilesListener implements View.OnClickListener {
    private final MainActivity activity;

    public MainReceivedFilesListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AnalyticsHelper.logEvent(activity, "AN_Dashboard_LeftMenuDrawer_ReceivedFiles");
        Intent intent = new Intent(activity, ReceivedDataActivity.class);
        activity.startActivity(intent);
        // Called after startActivity, unlike MainReceivedDataListener, which calls it first.
        AdManager.getInstance().showFullAds(activity, false);
    }
}
