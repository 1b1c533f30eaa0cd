/*
 * Calls AdManager's showFullAds with false, starts BackupActivity through AppUtils, then finishes
 * the MoreActivity, so going back from the backup screen skips the More screen.
 */
package app.ui.listeners;

import android.view.View;

import com.drasator.shareall.activity.BackupActivity;
import com.drasator.shareall.activity.MoreActivity;

import app.ads.AdManager;
import app.util.AppUtils;

public class MoreBackupListener implements View.OnClickListener {
    private final MoreActivity activity;

    public MoreBackupListener(MoreActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View view) {
        AdManager.getInstance().showFullAds(activity, false);
        AppUtils.startActivityByClass(activity, BackupActivity.class);
        activity.finish();
    }
}
