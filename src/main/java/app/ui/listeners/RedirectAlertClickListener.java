/*
 * Tools-screen handler that shows an ad, then an alert warning of a Play Store redirect, which
 * touches outside it do not close; its OK button goes to RedirectDialogOkListener.
 */
package app.ui.listeners;

import android.app.AlertDialog;
import android.view.View;

import com.drasator.shareall.activity.SmartTools;

public class RedirectAlertClickListener implements View.OnClickListener {
    public final SmartTools tools;

    public RedirectAlertClickListener(SmartTools tools) {
        this.tools = tools;
    }

    @Override
    public void onClick(View v) {
        SmartTools.showFullAds(tools);
        AlertDialog.Builder builder = new AlertDialog.Builder(tools);
        builder.setTitle("Redirection Alert");
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        builder.setMessage("This will redirect you to Google Play Store");
        builder.setPositiveButton(android.R.string.ok, new RedirectDialogOkListener(this));
        AlertDialog dialog = builder.create();
        try {
            dialog.setCanceledOnTouchOutside(false);
            // The dialog is not shown while the activity is finishing, and any exception from
            // setup or show is printed and swallowed.
            if (!tools.isFinishing()) {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
