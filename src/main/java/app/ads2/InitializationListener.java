/*
 * Receives the Mobile Ads SDK's initialization callback for AdMobBannerManager. It ignores both
 * the manager passed in and the reported status.
 */
package app.ads2;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class InitializationListener implements OnInitializationCompleteListener {

    public InitializationListener(AdMobBannerManager manager) {

    }


    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {

    }

}
