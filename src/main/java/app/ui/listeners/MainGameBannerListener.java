/*
 * Opens the game URL through a fresh Utils instance on each click, passing the held MainActivity
 * and the fixed string smallbannercenter.
 */
package app.ui.listeners;

import android.view.View;

import com.app.share.util.Utils;
import com.drasator.shareall.activity.MainActivity;

public class MainGameBannerListener implements View.OnClickListener {

    private final MainActivity activity;

    public MainGameBannerListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        new Utils().openGameUrl(activity, "smallbannercenter");
    }
}
