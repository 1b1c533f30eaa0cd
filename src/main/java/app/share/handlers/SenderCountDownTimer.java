/*
 * Scan timeout for the sender screen. Ticks are ignored and only the end of the countdown acts.
 */
package app.share.handlers;

import android.os.CountDownTimer;

import com.app.share.activity.SenderDeviceActivity;

public class SenderCountDownTimer extends CountDownTimer
{

    public SenderCountDownTimer(SenderDeviceActivity senderdeviceactivity, long l, long l1)
    {
        super(l, l1);
        activity = senderdeviceactivity;
    }

    @Override
    public void onFinish()
    {
        // The not-found message appears only when the transfer layout exists and its visibility is
        // not 0. If the timer ends while the layout has visibility 0, it only stops scanning, and
        // scanning stops in every case.
        if(SenderDeviceActivity.getTransferLayout(activity) != null && SenderDeviceActivity.getTransferLayout(activity).getVisibility() != 0)
            SenderDeviceActivity.accessShowReceiverNotFound(activity);
        SenderDeviceActivity.accessStopScanning(activity);
    }

    @Override
    public void onTick(long l)
    {
    }

    public final SenderDeviceActivity activity;
}
