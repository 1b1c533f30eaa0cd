/*
 * Opens DeviceAndHistoryActivity from MainActivityV2 through AppUtils.startActivityByClass. No ad
 * or analytics call surrounds the navigation, so the click only launches that screen.
 */
package app.ui.listeners;

import android.view.View;

import com.app.share.activity.DeviceAndHistoryActivity;
import com.drasator.shareall.activity.MainActivityV2;

import app.util.AppUtils;

public class MainActivityV2DeviceHistoryListener implements View.OnClickListener {
    public final MainActivityV2 activity;

    public MainActivityV2DeviceHistoryListener(MainActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppUtils.startActivityByClass(activity, DeviceAndHistoryActivity.class);
    }
}
