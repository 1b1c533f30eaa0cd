/*
 * ActionListener that calls checkGpsEnabled on the sender screen for both answers, so the choice
 * made in the dialog does not change what happens next.
 */
package app.share.handlers;

import com.app.share.activity.SenderDeviceActivity;

import app.share.listener.ActionListener;

public class SenderCloseListener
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

    public SenderCloseListener(SenderDeviceActivity senderdeviceactivity)
    {
        mActivity = senderdeviceactivity;
    }
}
