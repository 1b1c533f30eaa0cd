// Stand-in for the AppLovin SDK: the full-screen ad service.
package com.applovin.sdk;

public class AppLovinAdService {
    public void loadNextAd(AppLovinAdSize size, final AppLovinAdLoadListener listener) {
        AppLovinSdk.post(new Runnable() {
            @Override
            public void run() {
                if (AppLovinSdk.fill) {
                    listener.adReceived(new AppLovinAd() {
                    });
                } else {
                    listener.failedToReceiveAd(AppLovinSdk.NO_FILL);
                }
            }
        });
    }
}
