/*
 * Handles a click on the main screen: it first calls AdManager's showFullAds with false, then
 * starts BatchUninstaller through AppUtils from the MainActivity passed to the constructor.
 */
package app.ui.listeners;

import android.view.View;

import com.drasator.shareall.activity.MainActivity;
import com.drasator.shareall.batchuninstaller.BatchUninstaller;

import app.ads.AdManager;
import app.util.AppUtils;

public class MainBatchUninstallListener implements View.OnClickListener {
    private final MainActivity activity;

    public MainBatchUninstallListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AdManager.getInstance().showFullAds(activity, false);
        AppUtils.startActivityByClass(activity, BatchUninstaller.class);
    }

}
