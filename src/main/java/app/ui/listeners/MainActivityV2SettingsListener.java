/*
 * Handles the settings entry on MainActivityV2. It requests a full ad from AdManager and then
 * starts SettingsActivity through AppUtils.startActivityByClass, the same ad-then-navigation order
 * used by the other MainActivityV2 listeners that show ads.
 */
package app.ui.listeners;

import android.view.View;

import app.ads.AdManager;
import app.util.AppUtils;
import com.drasator.shareall.activity.MainActivityV2;
import com.drasator.shareall.activity.SettingsActivity;

public class MainActivityV2SettingsListener implements View.OnClickListener {
    public final MainActivityV2 activity;

    public MainActivityV2SettingsListener(MainActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AdManager.getInstance().showFullAds(activity, false);
        AppUtils.startActivityByClass(activity, SettingsActivity.class);
    }
}
