/*
 * Menu click handler on the second main screen that shows a full-screen ad through the shared
 * AdManager and then opens the backup screen.
 */
package app.ui.listeners;

import android.view.View;

import com.drasator.shareall.activity.BackupActivity;
import com.drasator.shareall.activity.MainActivityV2;

import app.util.AppUtils;
import app.ads.AdManager;

public class BackupMenuClickListener implements View.OnClickListener {
    public final MainActivityV2 activity;

    public BackupMenuClickListener(MainActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The ad is requested before the backup screen starts, on every tap.
        AdManager.getInstance().showFullAds(activity,false);
        AppUtils.startActivityByClass(activity, BackupActivity.class);
    }
}
