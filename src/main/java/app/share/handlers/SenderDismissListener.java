/*
 * Dismiss handler for the sender screen's Wi-Fi error dialog. It clears the stored dialog
 * reference and finishes the activity, so any way the dialog closes also ends the screen.
 */
package app.share.handlers;

import android.content.DialogInterface;

import com.app.share.activity.SenderDeviceActivity;

import androidx.appcompat.app.AlertDialog;

public class SenderDismissListener
    implements android.content.DialogInterface.OnDismissListener
{

    @Override
    public void onDismiss(DialogInterface dialoginterface)
    {
        SenderDeviceActivity.setWifiErrorDialog( activity, (AlertDialog)null);
        activity.finish();
    }

    public final SenderDeviceActivity activity;

    public SenderDismissListener(SenderDeviceActivity senderdeviceactivity)
    {
        activity = senderdeviceactivity;
    }
}
