/*
 * Opens Wi-Fi settings from a dialog button. It tries the Wi-Fi settings panel first and the full
 * Wi-Fi settings screen second.
 */
package app.share.handlers;

import android.content.DialogInterface;
import android.content.Intent;

import com.app.share.activity.SenderDeviceActivity;

public class WifiSettingsClickListener
    implements android.content.DialogInterface.OnClickListener
{

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
        try
        {
            // The pending-scan flag is set before each launch attempt, so it stays true once
            // either screen opens.
            SenderDeviceActivity.setPendingScan( activity, true);
            android.content.Intent intent = new Intent("android.settings.panel.action.WIFI");
            activity.startActivity(intent);
        }
        catch(Exception exception)
        {
            // Any exception from the panel launch, not only a missing activity, moves on to the
            // full settings screen.
            exception.printStackTrace();
            try
            {
                SenderDeviceActivity.setPendingScan( activity, true);
                Intent intent1 = new Intent("android.settings.WIFI_SETTINGS");
                activity.startActivity(intent1);
                return;
            }
            catch(Exception exception1)
            {
                exception1.printStackTrace();
            }
            // Reached only when both launches threw. The flag is reset so no scan stays pending
            // for a screen that never opened.
            SenderDeviceActivity.setPendingScan( activity, false);
            return;
        }
    }

    public final SenderDeviceActivity activity;

    public WifiSettingsClickListener(SenderDeviceActivity senderdeviceactivity)
    {
        activity = senderdeviceactivity;
    }
}
