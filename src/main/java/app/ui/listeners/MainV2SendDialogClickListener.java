package app.ui.listeners;

import android.view.View;

import com.drasator.shareall.activity.MainActivityV2;

import app.ads.AdManager;

public class MainV2SendDialogClickListener implements View.OnClickListener {
    public final MainActivityV2 activity;

    public MainV2SendDialogClickListener(MainActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Shows an interstitial, then opens the send dialog through the activity's transfer
        // manager.
        AdManager.getInstance().showInterstitial(activity, false);
        MainActivityV2.getTransferManager(activity).openSendDialog(activity);
    }
}
