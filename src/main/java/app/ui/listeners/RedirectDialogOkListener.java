/*
 * OK handler for the redirect alert: it dismisses the dialog when one is passed, then shows
 * more-apps content for the alert's tools screen.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import app.ads2.AdsHelper;

public class RedirectDialogOkListener implements DialogInterface.OnClickListener {
    public final RedirectAlertClickListener alert;

    public RedirectDialogOkListener(RedirectAlertClickListener alert) {
        this.alert = alert;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (dialog != null) {
            dialog.dismiss();
        }
        new AdsHelper().showMoreApps(alert.tools);
    }
}
