/*
 * Keeps the Vungle entry points as a lazily created singleton. Its methods load nothing and at
 * once report "Vungle Removed" to the caller's listener under the Vungle network constants.
 */
package app.ads2;

import android.app.Activity;

import app.ads.AdNetwork;
import app.listener.ContentListener;
import app.listener.Listener;

public class VungleAdsProvider {
    public static VungleAdsProvider instance;

    public static VungleAdsProvider getInstance() {

        // Double-checked locking: the outer check skips the lock once the instance exists, and the
        // inner one stops two threads that both passed the first check from each constructing an
        // instance.
        if (instance == null) {
            synchronized (VungleAdsProvider.class) {
                if (instance == null) {
                    instance = new VungleAdsProvider();
                }
            }
        }
        return instance;
    }

    public void showFullAds(Activity activity, String placementId, final Listener listener,final boolean notifyListener){
        // notifyListener is ignored, so the event is sent even when the flag is false.
        listener.onEvent(AdNetwork.FULL_ADS_VUNGLE, "Vungle Removed");
    }
    public void showAd(Activity activity, String placementId, ContentListener contentListener){
        contentListener.onResult(AdNetwork.ADS_VUNGLE, "Vungle Removed");
    }
    public void showFullAdsNoFlag(Activity activity, String placementId, Listener listener){
        listener.onEvent(AdNetwork.FULL_ADS_VUNGLE, "Vungle Removed");
    }
}
