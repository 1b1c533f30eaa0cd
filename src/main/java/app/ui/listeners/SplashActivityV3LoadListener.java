/*
 * Reacts to loading finishing on the splash screen. If consent is not required, it starts the
 * launch at once and removes the activity's launch runnable from its handler so a queued copy does
 * not run afterwards. When consent is required, nothing happens here.
 */
package app.ui.listeners;

import app.listener.CompletionListener;
import app.util.AppUtils;

import com.drasator.shareall.activity.SplashActivityV3;

public class SplashActivityV3LoadListener implements CompletionListener
{
    public final SplashActivityV3 activity;

    public SplashActivityV3LoadListener(SplashActivityV3 activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() 
    {
        if (!SplashActivityV3.getConsentManager(activity).isConsentRequired()) 
        {
            SplashActivityV3.startLaunch(activity);
            try {
                // The handler may be null, hence the check; removeCallbacks has no effect if the
                // runnable is not queued.
                if (SplashActivityV3.getHandler(activity) != null) {
                    SplashActivityV3.getHandler(activity).removeCallbacks(SplashActivityV3.getLaunchRunnable(activity));
                }
            } catch (Exception e) {
                // Any exception while cancelling is only logged, because the launch has already
                // begun.
                AppUtils.printConcat("exception splash 1 ", e, System.out);
            }
        }
    }
}
