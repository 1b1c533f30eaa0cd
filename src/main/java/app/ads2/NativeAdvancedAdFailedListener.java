/*
 * Reports a failed native advanced ad load to an optional content listener under the AdMob network
 * id, passing the error code as a decimal string such as "0".
 */
package app.ads2;

import app.ads.AdNetwork;
import app.listener.ContentListener;

public class NativeAdvancedAdFailedListener extends com.google.android.gms.ads.AdListener {

    public final ContentListener listener;

    public final boolean loaded;

    public NativeAdvancedAdFailedListener(
            final AdmobNativeAdvanced owner,
            final boolean loaded,
            final ContentListener listener
    ) {
        super();
        this.loaded = loaded;
        this.listener = listener;
    }

    @Override
    public void onAdFailedToLoad(final int errorCode) {
        // The loaded flag fixed at construction appears only in this log line and has no effect on
        // what the listener receives.
        System.out.println("AdmobNativeAdvanced.onAdFailedToLoad getNativeAdvancedAds " + errorCode + " " + this.loaded);
        if (this.listener != null) {
            this.listener.onResult(AdNetwork.ADS_ADMOB, String.valueOf(errorCode));
        }
    }
}
