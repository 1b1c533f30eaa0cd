/*
 * On a click, calls AdManager's showFullAds with false and then opens DeviceAndHistoryActivity via
 * AppUtils from the held MainActivity; the main screen itself is not finished here.
 */
package app.ui.listeners;

import android.view.View;

import com.app.share.activity.DeviceAndHistoryActivity;
import com.drasator.shareall.activity.MainActivity;

import app.ads.AdManager;
import app.util.AppUtils;

public class MainDeviceHistoryListener implements View.OnClickListener {

    private final MainActivity activity;

    public MainDeviceHistoryListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AdManager.getInstance().showFullAds(activity, false);
        AppUtils.startActivityByClass(activity, DeviceAndHistoryActivity.class);
    }
}
