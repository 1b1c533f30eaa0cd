package app.ui.listeners;

import android.view.View;

import com.app.share.activity.DeviceAndHistoryActivity;
import com.drasator.shareall.activity.MainActivityV2;

import app.util.AppUtils;

/**
 * Opens the device and history screen; unlike some sibling listeners, no interstitial is
 * requested.
 */
public class MainDeviceHistoryListener2 implements View.OnClickListener {
    public final MainActivityV2 activity;

    public MainDeviceHistoryListener2(MainActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppUtils.startActivityByClass(activity, DeviceAndHistoryActivity.class);
    }
}
