// Stand-in for the AppLovin SDK: com.applovin.sdk.AppLovinSdkUtils.
package com.applovin.sdk;

import android.os.Looper;

public class AppLovinSdkUtils {
    public static void runOnUiThread(boolean alwaysPost, Runnable runnable) {
        if (!alwaysPost && Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            AppLovinSdk.post(runnable);
        }
    }
}
