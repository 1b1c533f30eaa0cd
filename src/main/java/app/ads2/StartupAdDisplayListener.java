/*
 * Receives StartApp display callbacks for an ad tied to a StartupAdsHolder. Only hiding the ad
 * reaches the app: it logs and calls onClosed on the holder's listener.
 */
package app.ads2;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

public class StartupAdDisplayListener implements AdDisplayListener {

    public final StartupAdsHolder holder;

    public StartupAdDisplayListener(final StartupAdsHolder holder) {
        this.holder = holder;
    }

    @Override
    public void adClicked(Ad ad) {

    }

    @Override
    public void adDisplayed(Ad ad) {
        System.out.println("StartupAdsProvider.adDisplayed");
    }

    @Override
    public void adHidden(Ad ad) {
        System.out.println("StartupAdsProvider.adHidden");
        // holder.listener is read when the ad hides, not at construction, and must be non-null by
        // then.
        this.holder.listener.onClosed();
    }

    @Override
    public void adNotDisplayed(Ad ad) {

    }
}
