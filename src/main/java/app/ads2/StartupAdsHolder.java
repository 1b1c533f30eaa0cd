package app.ads2;

import android.content.Context;

import app.ads.AdNetwork;
import app.listener.Listener;

import com.startapp.android.publish.adsCommon.StartAppAd;

/**
 * StartApp video ads: one cached ad; the listener given to showFullAds hears its close.
 */
public class StartupAdsHolder {
    public static StartupAdsHolder instance;
    public StartAppAd startAppAd;
    public Listener listener;

    public static StartupAdsHolder getInstance() {
        if (instance == null) {
            synchronized (StartupAdsHolder.class) {
                if (instance == null) {
                    instance = new StartupAdsHolder();
                }
            }
        }
        return instance;
    }

    public void loadFullAds(Context context, Listener listener) {
        startAppAd = new StartAppAd(context);
        startAppAd.setVideoListener(new StartupVideoListener(this));
        startAppAd.loadAd(new StartupAdEventListener(this, listener));
    }

    public void showFullAds(Context context, Listener listener) {
        if (startAppAd == null || !startAppAd.isReady()) {
            listener.onEvent(AdNetwork.FULL_ADS_STARTUP, "Video Ads not loaded");
            return;
        }
        this.listener = listener;
        startAppAd.showAd(new StartupAdDisplayListener(this));
    }
}
