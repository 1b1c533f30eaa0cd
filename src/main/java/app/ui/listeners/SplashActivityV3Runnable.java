/*
 * Runnable that calls SplashActivityV3.startLaunch for its activity whenever it runs.
 */
package app.ui.listeners;

import com.drasator.shareall.activity.SplashActivityV3;

public class SplashActivityV3Runnable implements Runnable 
{
    public final SplashActivityV3 activity;

    public SplashActivityV3Runnable(SplashActivityV3 activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SplashActivityV3.startLaunch(activity);
    }
}
