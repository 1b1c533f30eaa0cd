/*
 * Opens CleanerActivity from any BaseActivity, so this listener is not tied to one screen. It
 * prints a trace line, asks AdManager for a full ad and then starts the activity through
 * AppUtils.startActivityByClass.
 */
package app.ui.listeners;

import android.view.View;

import app.ads.AdManager;
import app.util.AppUtils;
import app.share.handlers.BaseActivity;
import com.drasator.shareall.cachecleaner.CleanerActivity;

public class MainCleanerListener implements View.OnClickListener {
    public final BaseActivity activity;

    public MainCleanerListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        System.out.println( "MainActivity.onClick handle custom navi");
        AdManager.getInstance().showFullAds(activity, false);
        AppUtils.startActivityByClass(activity, CleanerActivity.class);
    }
}
