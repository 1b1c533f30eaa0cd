/*
 * Menu handler on the second main screen that shows a full-screen ad and then opens the screen for
 * setting password recovery.
 */
package app.ui.listeners;

import android.view.View;

import com.drasator.shareall.activity.MainActivityV2;
import com.drasator.shareall.activity.SetPassRecoveryActivity;

import app.util.AppUtils;
import app.ads.AdManager;

public class PassRecoveryMenuClickListener implements View.OnClickListener {
    public final MainActivityV2 activity;

    public PassRecoveryMenuClickListener(MainActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Same ad-then-launch order as the backup menu handler.
        AdManager.getInstance().showFullAds(activity, false);
        AppUtils.startActivityByClass(activity, SetPassRecoveryActivity.class);
    }
}
