package app.ads2;

import android.view.View;
import android.widget.LinearLayout;

public class NativeAdClickListener implements View.OnClickListener {

    public final LinearLayout layout;

    public NativeAdClickListener(
            final NativeAdsOwner owner,
            final LinearLayout layout
    ) {
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        // Reads the static AdsProvider.nativeAd at click time; it must be non-null then.
        AdsProvider.nativeAd.registerViewForInteraction(this.layout);
    }
}
