// Stand-in for the StartApp SDK: the full-screen ad. No ad ever fills (onFailedToReceiveAd) unless a
// test calls setTestFill(true); showAd then displays the ad, and it is hidden five seconds later, as a
// user who closes it.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class StartAppAd extends Ad {
    static boolean fill;
    private boolean ready;

    public StartAppAd(Context context) {
    }

    public static void setTestFill(boolean fill) {
        StartAppAd.fill = fill;
    }

    public void setVideoListener(VideoListener listener) {
    }

    public void loadAd(final AdEventListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ready = fill;
                if (ready) {
                    listener.onReceiveAd(StartAppAd.this);
                } else {
                    listener.onFailedToReceiveAd(StartAppAd.this);
                }
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public boolean showAd(final AdDisplayListener listener) {
        if (!ready) {
            listener.adNotDisplayed(this);
            return false;
        }
        ready = false;
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.adDisplayed(StartAppAd.this);
            }
        });
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.adHidden(StartAppAd.this);
            }
        }, 5000);
        return true;
    }
}
