/*
 * Dialog button handler that, for any button index, shows the rate-app prompt for MainActivityV2
 * through a new AdsHelper.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import app.ads2.AdsHelper;

import com.drasator.shareall.activity.MainActivityV2;

public class MainActivityV2ExitRateListener implements DialogInterface.OnClickListener 
{
    public final MainActivityV2 activity;

    public MainActivityV2ExitRateListener(MainActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        AdsHelper adsHelper = new AdsHelper();
        adsHelper.showRateApp(activity);
        // The dialog is dismissed only after the rate dialog has been requested.
        dialogInterface.dismiss();
    }
}
