/*
 * Follows the same flow as the other More listeners: AdManager's showFullAds with false, then
 * DuplicateImageActivity via AppUtils, then finish on the MoreActivity, which removes the More
 * screen from the back stack.
 */
package app.ui.listeners;

import android.view.View;

import com.drasator.shareall.activity.MoreActivity;
import com.drasator.shareall.imagefinder.DuplicateImageActivity;

import app.ads.AdManager;
import app.util.AppUtils;

public class MoreDuplicateImageListener  implements View.OnClickListener {

    private final MoreActivity activity;

    public MoreDuplicateImageListener(MoreActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View view) {
        AdManager.getInstance().showFullAds(activity, false);
        AppUtils.startActivityByClass(activity, DuplicateImageActivity.class);
        activity.finish();
    }
}
