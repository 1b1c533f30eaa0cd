/*
 * Closes the receiver screen's hotspot reservation, if there is one, and then clears the stored
 * reference. Running it twice closes the reservation only once, and the second run just stores
 * null again.
 */
package app.share.handlers;

import android.net.wifi.WifiManager;

import com.app.share.activity.ReceiverShareActivity;

public class HotspotStopRunnable
    implements Runnable
{

    @Override
    public void run()
    {
        if(ReceiverShareActivity.getReservation(activity) != null)
            ReceiverShareActivity.getReservation(activity).close();
        ReceiverShareActivity.setReservation(activity, (WifiManager.LocalOnlyHotspotReservation)null);
    }

    public final ReceiverShareActivity activity;

    public HotspotStopRunnable(ReceiverShareActivity receivershareactivity)
    {
        activity = receivershareactivity;
    }
}
