/*
 * Calls checkGpsEnabled for both answers, so accepting or declining the dialog continues the
 * sender screen in the same way.
 */
package app.share.handlers;

import com.app.share.activity.SenderDeviceActivity;

import app.share.listener.ActionListener;

public class SenderFinishListener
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

    public SenderFinishListener(SenderDeviceActivity senderdeviceactivity)
    {
        mActivity = senderdeviceactivity;
    }
}
