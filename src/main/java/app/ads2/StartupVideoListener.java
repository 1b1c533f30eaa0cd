/*
 * Implements the StartApp video completion callback as a no-op; the constructor keeps nothing.
 */
package app.ads2;

import com.startapp.android.publish.adsCommon.VideoListener;

public class StartupVideoListener implements VideoListener {

    public StartupVideoListener(StartupAdsHolder startupAdsProvider) {
    }

    @Override
    public void onVideoCompleted() {

    }
}
