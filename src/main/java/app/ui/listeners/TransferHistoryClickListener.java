/*
 * Drawer handler that logs a transfer-history analytics event, opens the device and history
 * screen, then requests a full-screen ad after the launch, the same order as the received-files
 * handler.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.app.share.activity.DeviceAndHistoryActivity;
import com.drasator.shareall.activity.MainActivity;

import app.ads.AdManager;
import analytics.util.AnalyticsHelper;

public class TransferHistoryClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public TransferHistoryClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AnalyticsHelper.logEvent(activity, "AN_Dashboard_LeftMenuDrawer_TransferHistory");
        Intent intent = new Intent(activity, DeviceAndHistoryActivity.class);
        activity.startActivity(intent);
        AdManager.getInstance().showFullAds(activity, false);
    }
}
