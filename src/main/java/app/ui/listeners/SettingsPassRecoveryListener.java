/*
 * Opens SetPassRecoveryActivity from SettingsActivity through AppUtils.startActivityByClass
 * without finishing settings, so Back returns to it.
 */
package app.ui.listeners;

import android.view.View;

import com.drasator.shareall.activity.SetPassRecoveryActivity;
import com.drasator.shareall.activity.SettingsActivity;

import app.util.AppUtils;

public class SettingsPassRecoveryListener implements View.OnClickListener {
    public final SettingsActivity activity;

    public SettingsPassRecoveryListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppUtils.startActivityByClass(activity, SetPassRecoveryActivity.class);
    }
}
