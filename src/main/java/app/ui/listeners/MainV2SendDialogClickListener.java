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
        // Shows an interstitial, then sends the selected files as the send button does.
        AdManager.getInstance().showFullAds(activity, false);
        new SendFilesClickListener(activity).onClick(v);
    }
}
