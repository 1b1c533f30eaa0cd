/*
 * Campaign callback that, once ads finish, clears the main screen's ads spinner and then asks
 * FileUtils to refresh the file listing.
 */
package app.ui.listeners;

import android.view.View;

import com.drasator.shareall.R;
import com.drasator.shareall.activity.MainActivityV2;

import app.campaign.CampaignCallback;
import app.filebrowser.util.FileUtils;

public class AdsLoadedCallback implements CampaignCallback {
    public final MainActivityV2 activity;

    public AdsLoadedCallback(MainActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void hideAdsProgress() {
        View adsProgress = activity.findViewById(R.id.adsProgress);
        // The layout may lack this view, and the check lets the file refresh run even then.
        if (adsProgress != null) {
            adsProgress.setVisibility(View.GONE);
        }
        FileUtils.refreshFiles(activity);
    }
}
