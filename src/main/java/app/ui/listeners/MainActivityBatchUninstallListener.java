/*
 * Opens the BatchUninstaller screen from the main activity when the bound view is clicked. It
 * starts the screen through the AppUtils helper that takes an activity class.
 */
package app.ui.listeners;

import android.view.View;

import app.util.AppUtils;

import com.drasator.shareall.activity.MainActivity;
import com.drasator.shareall.batchuninstaller.BatchUninstaller;

public class MainActivityBatchUninstallListener implements View.OnClickListener 
{
    public final MainActivity activity;

    public MainActivityBatchUninstallListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        AppUtils.startActivityByClass(activity, BatchUninstaller.class);
    }
}
