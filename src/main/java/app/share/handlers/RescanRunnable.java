/*
 * Posted by DeviceScanListener after a scan finishes. Running it starts the next client scan on
 * the same activity, which closes the rescan loop.
 */
package app.share.handlers;

import com.app.share.activity.ReceiverShareActivity;

public class RescanRunnable
    implements Runnable
{
 
    @Override
    public void run()
    {
        ReceiverShareActivity.scanClients( listener.mActivity);
    }

    public final DeviceScanListener listener;

    public RescanRunnable( DeviceScanListener deviceScanListener)
    {
        listener = deviceScanListener;
    }
}
