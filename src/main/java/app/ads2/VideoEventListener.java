package app.ads2;

public class VideoEventListener extends f.k.b.d.a.q.a_2 {
    /**
     * The admobAd argument is not stored, and the end of a video is ignored.
     */
    public VideoEventListener(AdmobNativeAdvanced admobAd) {
    }

    @Override
    public void onVideoEnd() {
    }
}
