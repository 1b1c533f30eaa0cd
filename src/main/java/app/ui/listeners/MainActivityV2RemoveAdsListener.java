/*
 * Requests a full ad through the shared AdManager and then calls its showRemoveAds with
 * MainActivityV2, so the remove-ads step always follows the ad request.
 */
package app.ui.listeners;

import android.view.View;

import app.ads.AdManager;
import com.drasator.shareall.activity.MainActivityV2;

public class MainActivityV2RemoveAdsListener implements View.OnClickListener {
    public final MainActivityV2 activity;

    public MainActivityV2RemoveAdsListener(MainActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AdManager.getInstance().showFullAds(activity, false);
        AdManager.getInstance().showRemoveAds(activity);
    }
}
