/*
 * Answers Unity ad requests without loading anything. Each load call tells its listener "Unity
 * Removed" at once, tagged FULL_ADS_UNITY for full ads and ADS_UNITY for content ads.
 */
package app.ads2;

import android.app.Activity;

import app.ads.AdNetwork;
import app.listener.ContentListener;
import app.listener.Listener;

public class UnityAdsStub {
    public static UnityAdsStub instance;

    public static UnityAdsStub getInstance() {
        // This is a lazy singleton. The null check is repeated inside the lock so that two threads
        // that both saw null still create one instance.
        if (instance == null) {
            synchronized (UnityAdsStub.class) {
                if (instance == null) {
                    instance = new UnityAdsStub();
                }
            }
        }
        return instance;
    }

    /**
     * The onLoad flag does not change the result.
     */
    public void loadFullAd(Activity activity, String api, Listener listener, boolean onLoad) {
        listener.onEvent(AdNetwork.FULL_ADS_UNITY, "Unity Removed");
    }

    public void loadAd(Activity activity, String api, ContentListener listener) {
        listener.onResult(AdNetwork.ADS_UNITY, "Unity Removed");
    }

    public void loadFullAd(Activity activity, String api, Listener listener) {
        listener.onEvent(AdNetwork.FULL_ADS_UNITY, "Unity Removed");
    }

    public void destroy() {
    }
}
