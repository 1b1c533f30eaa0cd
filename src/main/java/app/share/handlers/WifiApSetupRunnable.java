/*
 * Runnable for the receiver screen that creates the activity's WifiApManager when none is set yet
 * and then starts the hotspot through startOreoHotspot.
 */
package app.share.handlers;

import com.app.share.activity.ReceiverShareActivity;
import com.app.share.util.WifiApManager;

/**Enables Wifi hotspot in the device.
 * */

public class WifiApSetupRunnable implements Runnable {

    private final ReceiverShareActivity activity;

    public WifiApSetupRunnable(ReceiverShareActivity receiverShareActivity) {

        this.activity = receiverShareActivity;
    }

    @Override
    public void run() {

        // An existing manager is reused, so running this more than once keeps the first one.
        if(ReceiverShareActivity.getWifiApManager(activity) == null) {

            ReceiverShareActivity.setWifiApManager(activity,
                    new WifiApManager(activity));
        }
        ReceiverShareActivity.startOreoHotspot(activity);
    }
}
