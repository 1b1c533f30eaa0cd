/*
 * Receive-button handler on the second main screen: it shows a full-screen ad, then starts the
 * receiver share screen through MainActivityV2.launchGuarded instead of a direct startActivity.
 */
package app.ui.listeners;

import android.view.View;

import com.app.share.activity.ReceiverShareActivity;
import com.drasator.shareall.activity.MainActivityV2;

import app.ads.AdManager;

public class MainV2ReceiveDialogClickListener implements View.OnClickListener {
    public final MainActivityV2 activity;

    public MainV2ReceiveDialogClickListener(MainActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AdManager.getInstance().showFullAds(activity, false);
        MainActivityV2.launchGuarded(activity, ReceiverShareActivity.class);
    }
}
