/*
 * Calls AdManager's showFullAds on every click, then branches on AppSettings.isAnySubscribed:
 * users without a subscription get AdManager's showRemoveAds, and only subscribed users reach
 * SettingsActivity.
 */
package app.ui.listeners;

import android.view.View;

import com.drasator.shareall.activity.MainActivity;
import com.drasator.shareall.activity.SettingsActivity;

import app.ads.AdManager;
import app.promo2.AppSettings;
import app.util.AppUtils;

public class MainSettingsListener implements View.OnClickListener {

    private final MainActivity activity;

    public MainSettingsListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AdManager.getInstance().showFullAds(activity, false);
        // Settings is gated here: when no subscription is found, the click does not open
        // SettingsActivity.
        if (!AppSettings.isAnySubscribed(activity)) {
            AdManager.getInstance().showRemoveAds(activity);
        } else {
            AppUtils.startActivityByClass(activity, SettingsActivity.class);
        }
    }
}
