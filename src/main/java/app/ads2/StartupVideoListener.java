package app.ads2;

import com.startapp.android.publish.adsCommon.VideoListener;

/**
 * Receives video completion callbacks; completion triggers nothing here.
 */
public class StartupVideoListener implements VideoListener {

    public StartupVideoListener(AdsProvider startupAdsProvider) {
    }

    @Override
    public void onVideoCompleted() {

    }
}
