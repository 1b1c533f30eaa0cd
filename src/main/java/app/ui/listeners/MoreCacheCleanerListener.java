/*
 * On a click, calls AdManager's showFullAds with false, launches CleanerActivity through AppUtils
 * and finishes the MoreActivity, so back navigation from the cleaner does not return to the More
 * screen.
 */
package app.ui.listeners;

import android.view.View;

import com.drasator.shareall.activity.MoreActivity;
import com.drasator.shareall.cachecleaner.CleanerActivity;

import app.ads.AdManager;
import app.util.AppUtils;

public class MoreCacheCleanerListener   implements View.OnClickListener {

    private final MoreActivity activity;

    public MoreCacheCleanerListener(MoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AdManager.getInstance().showFullAds(activity, false);
        AppUtils.startActivityByClass(activity, CleanerActivity.class);
        activity.finish();
    }
}
