/*
 * Opens the BatchUninstaller activity from MainActivityV2 through AppUtils.startActivityByClass.
 * Unlike several sibling listeners, this click makes no ad call first.
 */
package app.ui.listeners;

import android.view.View;

import com.drasator.shareall.activity.MainActivityV2;
import com.drasator.shareall.batchuninstaller.BatchUninstaller;

import app.util.AppUtils;

public class MainActivityV2BatchUninstallListener implements View.OnClickListener {
    public final MainActivityV2 activity;

    public MainActivityV2BatchUninstallListener(MainActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppUtils.startActivityByClass(activity, BatchUninstaller.class);
    }
}
