package app.ui.listeners;

import android.view.View;

import com.drasator.shareall.activity.MainActivityV2;
import com.drasator.shareall.batchuninstaller.BatchUninstaller;

import app.util.AppUtils;

public class MainBatchUninstallListener2 implements View.OnClickListener {
    public final MainActivityV2 activity;

    public MainBatchUninstallListener2(MainActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Opens the batch uninstaller directly; no analytics event or interstitial is triggered
        // here.
        AppUtils.startActivityByClass(activity, BatchUninstaller.class);
    }
}
