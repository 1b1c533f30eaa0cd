/*
 * Handles scan results on the receiver screen. Each newly found IP opens one sender connection.
 * Each finished scan posts a RescanRunnable, so scanning repeats until device info is received or
 * no handler is available.
 */
package app.share.handlers;

import com.app.share.activity.ReceiverShareActivity;
import com.app.share.util.FinishScanListener;

import app.connect.DeviceItem;

import java.util.HashSet;

public class DeviceScanListener
    implements FinishScanListener
{

    @Override
    public void onFinishScan()
    {
        // The flag is reset on every finished scan, whether or not a rescan is scheduled.
        ReceiverShareActivity.setClientListRequested(mActivity, false);
        // The delay is 10 ms, so the next scan follows almost at once.
        if(ReceiverShareActivity.getHandler(mActivity) != null && !ReceiverShareActivity.isDeviceInfoReceived(mActivity))
            ReceiverShareActivity.getHandler(mActivity).postDelayed(new RescanRunnable(this), 10L);
    }

    @Override
    public void onDeviceIpFound( DeviceItem deviceitem)
    {
        if(ReceiverShareActivity.getHandler(mActivity) != null && !ReceiverShareActivity.isDeviceInfoReceived(mActivity))
        {
            // The IP set is created on first use. The contains check means a second report of an
            // IP already in the set starts no new connection.
            if(ReceiverShareActivity.getConnectedIps(mActivity) == null)
                ReceiverShareActivity.setConnectedIps(mActivity, new HashSet());
            if(!ReceiverShareActivity.getConnectedIps(mActivity).contains( deviceitem.ip))
            {
                ReceiverShareActivity.getConnectedIps(mActivity).add( deviceitem.ip);
                ReceiverShareActivity.startSenderConnection(mActivity,  deviceitem.ip);
            }
        }
    }

    public final ReceiverShareActivity mActivity;

    public DeviceScanListener(ReceiverShareActivity activity)
    {
        mActivity = activity;
    }
}
