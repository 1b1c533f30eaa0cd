/*
 * Handles a click on the main screen by calling AdManager's showFullAds with false and then
 * starting BackupActivity through AppUtils, using the MainActivity given at construction.
 */
package app.ui.listeners;

import android.view.View;

import com.drasator.shareall.activity.BackupActivity;
import com.drasator.shareall.activity.MainActivity;

import app.ads.AdManager;
import app.util.AppUtils;

public class MainBackupListener implements View.OnClickListener {

    private final MainActivity activity;

    public MainBackupListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AdManager.getInstance().showFullAds(activity, false);
        AppUtils.startActivityByClass(activity, BackupActivity.class);
    }
}
