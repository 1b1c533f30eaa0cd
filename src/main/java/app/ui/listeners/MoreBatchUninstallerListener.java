/*
 * Calls AdManager's showFullAds with false, opens BatchUninstaller via AppUtils and then finishes
 * the MoreActivity; finish comes last, so the launch is issued while the activity is still alive.
 */
package app.ui.listeners;

import android.view.View;

import com.drasator.shareall.activity.MoreActivity;
import com.drasator.shareall.batchuninstaller.BatchUninstaller;

import app.ads.AdManager;
import app.util.AppUtils;

public class MoreBatchUninstallerListener  implements View.OnClickListener {
    private final MoreActivity activity;

    public MoreBatchUninstallerListener(MoreActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View view) {
        AdManager.getInstance().showFullAds(activity, false);
        AppUtils.startActivityByClass(activity, BatchUninstaller.class);
        activity.finish();
    }
}
