/*
 * Sender dialog answer. Confirm goes through accessCheckPermissionsAndScan to check permissions
 * and start scanning, while cancel falls back to the GPS check.
 */
package app.share.handlers;

import com.app.share.activity.SenderDeviceActivity;

import app.share.listener.ActionListener;

public class SenderConfirmListener
    implements ActionListener
{

    @Override
    public void onCancel()
    {
        mActivity.checkGpsEnabled();
    }

    @Override
    public void onConfirm()
    {
         SenderDeviceActivity.accessCheckPermissionsAndScan( mActivity);
    }

    public final SenderDeviceActivity mActivity;

    public SenderConfirmListener(SenderDeviceActivity senderdeviceactivity)
    {
        mActivity = senderdeviceactivity;
    }
}
