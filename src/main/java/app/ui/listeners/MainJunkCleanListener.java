/*
 * Handles a click on the main screen by calling AdManager's showFullAds with false and then
 * launching JunkCleanActivity through AppUtils, using the MainActivity captured by the
 * constructor.
 */
package app.ui.listeners;

import android.view.View;

import com.drasator.shareall.activity.MainActivity;
import com.drasator.shareall.cleanexpert.ui.JunkCleanActivity;

import app.ads.AdManager;
import app.util.AppUtils;

public class MainJunkCleanListener implements View.OnClickListener {

    private final MainActivity activity;

    public MainJunkCleanListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AdManager.getInstance().showFullAds(activity, false);
        AppUtils.startActivityByClass(activity, JunkCleanActivity.class);
    }
}
