/*
 * Starts SoftwareUpdatePromptActivity through AppUtils on each click, with no ad call and no
 * extras; MainUpdateCheckListener opens the same screen but checks connectivity and passes data
 * first.
 */
package app.ui.listeners;

import android.view.View;

import com.drasator.shareall.activity.MainActivity;
import com.drasator.shareall.softwareupdate.SoftwareUpdatePromptActivity;

import app.util.AppUtils;

public class MainSoftwareUpdateListener implements View.OnClickListener {

    private final MainActivity activity;

    public MainSoftwareUpdateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AppUtils.startActivityByClass(activity, SoftwareUpdatePromptActivity.class);
    }
}
