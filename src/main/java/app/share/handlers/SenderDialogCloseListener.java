/*
 * Both confirm and cancel lead to the same checkGpsEnabled call, so either answer resumes the GPS
 * check on the sender screen.
 */
package app.share.handlers;

import com.app.share.activity.SenderDeviceActivity;

import app.share.listener.ActionListener;

public class SenderDialogCloseListener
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
        mActivity.checkGpsEnabled();
    }

    public final SenderDeviceActivity mActivity;

    public SenderDialogCloseListener(SenderDeviceActivity senderdeviceactivity)
    {
        mActivity = senderdeviceactivity;
    }
}
