/*
 * Bridges a ProgressListener callback to the sender screen. The reported integer is logged and
 * passed unchanged to SenderDeviceActivity.openFile, so it is used as an item position rather than
 * as progress.
 */
package app.share.handlers;

import com.app.share.activity.SenderDeviceActivity;

import app.share.listener.ProgressListener;
import app.util.AppUtils;

public class DeviceItemClickListener
    implements ProgressListener
{

    @Override
    public void onProgress( int i)
    {
        AppUtils.logDebugInt("Hello onItemClick posssssition>> ",  i, "SenderDeviceActivity");
        mActivity.openFile( i);
    }

    public final SenderDeviceActivity mActivity;

    public DeviceItemClickListener(SenderDeviceActivity senderdeviceactivity)
    {
        mActivity = senderdeviceactivity;
    }
}
