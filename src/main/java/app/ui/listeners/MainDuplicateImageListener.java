/*
 * Calls AdManager's showFullAds with false on a click, then starts DuplicateImageActivity through
 * AppUtils from the MainActivity supplied at construction; the main screen is not finished here.
 */
package app.ui.listeners;

import android.view.View;

import com.drasator.shareall.activity.MainActivity;
import com.drasator.shareall.imagefinder.DuplicateImageActivity;

import app.ads.AdManager;
import app.util.AppUtils;

public class MainDuplicateImageListener implements View.OnClickListener {
    private final MainActivity activity;

    public MainDuplicateImageListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AdManager.getInstance().showFullAds(activity, false);
        AppUtils.startActivityByClass(activity, DuplicateImageActivity.class);
    }
}
