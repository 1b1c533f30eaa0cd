/*
 * Reports a failed rectangle native ad load by logging the error code and, when a content listener
 * exists, forwarding it under the AdMob network id.
 */
package app.ads2;

import app.ads.AdNetwork;
import app.listener.ContentListener;

public class RectangleNativeAdFailedListener extends com.google.android.gms.ads.AdListener {

    public final ContentListener listener;

    public RectangleNativeAdFailedListener(
            final AdmobNativeAdvanced owner,
            final ContentListener listener
    ) {
        super();
        this.listener = listener;
    }

    @Override
    public void onAdFailedToLoad(final int errorCode) {
        System.out.println("AdmobNativeAdvanced.onAdFailedToLoad getNativeRectangleAds " + errorCode);
        if (this.listener != null) {
            // The code is sent as its decimal string, e.g. 2 becomes "2"; with a null listener
            // nothing is forwarded.
            this.listener.onResult(AdNetwork.ADS_ADMOB, String.valueOf(errorCode));
        }
    }
}
