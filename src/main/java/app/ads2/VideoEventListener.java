/*
 * Video-end callback that does nothing; the constructor argument is not kept.
 */
package app.ads2;

public class VideoEventListener extends com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks {
    public VideoEventListener(AdmobNativeAdvanced admobAd) {
    }

    @Override
    public void onVideoEnd() {
    }
}
