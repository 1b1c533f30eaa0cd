/*
 * Handles a button press on an exit dialog by opening the configured exit target in the stored
 * activity, using a new AdDialogManager rather than the one passed to the constructor.
 */
package app.ads2;

import android.app.Activity;
import android.content.DialogInterface;

import app.promo2.AppSettings;

public class ExitDialogClickListener implements DialogInterface.OnClickListener {
    public final Activity context;

    public ExitDialogClickListener(AdDialogManager manager, Activity context){
        this.context=context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AdDialogManager manager=new AdDialogManager();
        manager.openTarget(AppSettings.exitTarget, context);
    }
}
