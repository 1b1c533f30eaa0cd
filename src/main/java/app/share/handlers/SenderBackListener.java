/*
 * ActionListener whose cancel re-runs the sender screen's GPS check, while confirm does nothing.
 * Only declining continues the flow.
 */
package app.share.handlers;

import com.app.share.activity.SenderDeviceActivity;

import app.share.listener.ActionListener;

public class SenderBackListener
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
    }

    public final SenderDeviceActivity mActivity;

    public SenderBackListener(SenderDeviceActivity senderdeviceactivity)
    {
        mActivity = senderdeviceactivity;
    }
}
