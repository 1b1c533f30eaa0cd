package app.ui.listeners;

import android.view.View;

import com.drasator.shareall.activity.MainActivityV2;

import app.ads.AdManager;

public class MainV2TransferClickListener implements View.OnClickListener {
    public final MainActivityV2 activity;

    public MainV2TransferClickListener(MainActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AdManager.getInstance().showInterstitial(activity, false);
        // Tab 3 is reselected only when a tab controller exists and already reports it selected;
        // the options dialog shows regardless.
        if (MainActivityV2.getTabController(activity) != null && MainActivityV2.getTabController(activity).isTabSelected(3)) {
            MainActivityV2.getTabController(activity).selectTab(3);
        }
        MainActivityV2.getDialogHelper(activity).showOptions(activity, false);
    }
}
