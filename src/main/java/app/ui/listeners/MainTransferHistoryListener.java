/*
 * Logs AN_Dashboard_LeftMenuDrawer_TransferHistory, starts DeviceAndHistoryActivity with an
 * explicit Intent and then calls AdManager's showFullAds with false; MainDeviceHistoryListener
 * reaches the same screen without logging and with the ad call first.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.app.share.activity.DeviceAndHistoryActivity;
import com.drasator.shareall.activity.MainActivity;

import analytics.util.AnalyticsHelper;
import app.ads.AdManager;

public class MainTransferHistoryListener implements View.OnClickListener {

    private final MainActivity activity;

    public MainTransferHistoryListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AnalyticsHelper.logEvent(activity, "AN_Dashboard_LeftMenuDrawer_TransferHistory");

        activity.startActivity(new Intent(activity, DeviceAndHistoryActivity.class));

        AdManager.getInstance().showFullAds(activity, false);
    }
}
