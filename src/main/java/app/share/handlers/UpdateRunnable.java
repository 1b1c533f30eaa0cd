/*
 * Shows the sender screen's Wi-Fi enable dialog when run, so a handler can post that dialog for
 * later.
 */
package app.share.handlers;

import com.app.share.activity.SenderDeviceActivity;

public class UpdateRunnable
    implements Runnable
{

    @Override
    public void run()
    {
        SenderDeviceActivity.showWifiEnableDialog( activity);
    }

    public final SenderDeviceActivity activity;

    public UpdateRunnable(SenderDeviceActivity senderdeviceactivity)
    {
        activity = senderdeviceactivity;
    }
}
