package app.ads2;

import android.view.View;
import android.widget.LinearLayout;

public class NativeAdClickListener implements View.OnClickListener {

    public final LinearLayout layout;

    public NativeAdClickListener(
            final InterstitialHost owner,
            final LinearLayout layout
    ) {
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        // Reads the static InterstitialHost.nativeAd at click time; it must be non-null then.
        InterstitialHost.nativeAd.registerViewForInteraction(this.layout);
    }
}
