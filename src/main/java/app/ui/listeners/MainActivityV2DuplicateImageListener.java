/*
 * Calls AdManager.showFullAds and then launches DuplicateImageActivity through
 * AppUtils.startActivityByClass. The ad is therefore requested before the new activity starts, the
 * reverse of the order used by the MainActivity card listeners.
 */
package app.ui.listeners;

import android.view.View;

import app.ads.AdManager;
import app.util.AppUtils;
import com.drasator.shareall.activity.MainActivityV2;
import com.drasator.shareall.imagefinder.DuplicateImageActivity;

public class MainActivityV2DuplicateImageListener implements View.OnClickListener {
    public final MainActivityV2 activity;

    public MainActivityV2DuplicateImageListener(MainActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AdManager.getInstance().showFullAds(activity, false);
        AppUtils.startActivityByClass(activity, DuplicateImageActivity.class);
    }
}
