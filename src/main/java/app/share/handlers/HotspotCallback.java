/*
 * Receives local-only hotspot events for the receiver screen. onStarted stores the reservation and
 * shows the barcode. A disable while a reservation is held offers a restart. Both failure
 * callbacks stop and clean up first, then show one retry dialog. The activity's hotspot flag keeps
 * a repeat failure from stacking another dialog, and HotspotRetryListener clears that flag once
 * the user answers.
 */
package app.share.handlers;

import android.net.wifi.WifiManager;
import android.util.Log;

import com.app.share.activity.ReceiverShareActivity;
import com.app.share.util.WifiApManager;
import com.drasator.shareall.R;

public class HotspotCallback extends WifiApManager.OreoLocalOnlyHotspotCallback
{

    public HotspotCallback( ReceiverShareActivity receivershareactivity)
    {
        mActivity = receivershareactivity;
    }

    @Override
    public void onFailed(int i)
    {
        super.onFailed(i);
        ReceiverShareActivity.stopHotspotAndCleanup(mActivity);
        Log.d("ReceiverShareActivity", "Hello onFailed");
        // A set flag makes this callback return after cleanup with no new dialog. The flag is set
        // just before the dialog appears and cleared by HotspotRetryListener.
        if(ReceiverShareActivity.getHotspotFlag(mActivity))
        {
            return;
        } else
        {
            ReceiverShareActivity.setHotspotFlag(mActivity, true);
            mActivity.showConfirmDialogResource(R.string.create_hotspot_error, R.string.retry, new HotspotRetryListener( this));
            return;
        }
    }

    @Override
    public void onHotSpotDisabled()
    {
        Log.d("ReceiverShareActivity", "Hello in onHotSpotDisabled");
        // Only a held reservation brings up the restart dialog. A disable after the reservation
        // was cleared, for example by HotspotStopRunnable, is only logged.
        if(ReceiverShareActivity.getReservation(mActivity) != null)
            ReceiverShareActivity.showRestartHotspotDialog(mActivity);
    }

    @Override
    public void onHotSpotFailed()
    {
        ReceiverShareActivity.stopHotspotAndCleanup(mActivity);
        Log.d("ReceiverShareActivity", "Hello onFailed");
        // This is the same guard as in onFailed, written as a positive check. This path does not
        // call super.
        if(!ReceiverShareActivity.getHotspotFlag(mActivity))
        {
            ReceiverShareActivity.setHotspotFlag(mActivity, true);
            mActivity.showConfirmDialogResource(R.string.create_hotspot_error, R.string.retry, new HotspotRetryListener( this));
        }
    }

    @Override
    public void onStarted( WifiManager.LocalOnlyHotspotReservation localonlyhotspotreservation)
    {
        super.onStarted( localonlyhotspotreservation);
        // The stored reservation is what HotspotStopRunnable later closes.
        ReceiverShareActivity.setReservation( mActivity, localonlyhotspotreservation);
        ReceiverShareActivity.showHotspotBarcode(mActivity);
    }

    @Override
    public void onStopped()
    {
        super.onStopped();
        Log.d("ReceiverShareActivity", "Hello onStopped");
    }

    public final ReceiverShareActivity mActivity;
}
