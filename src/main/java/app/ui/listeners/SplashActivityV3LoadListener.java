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
        // On first launch this does nothing.
        if (!SplashActivityV3.accessPreferences(activity).isFirstLaunch()) 
        {
            SplashActivityV3.accessOpenNext(activity);
            // After the next screen opens, the splash runnable is removed from the handler so it
            // won't run later. Failures are only logged.
            try {
                if (SplashActivityV3.accessHandler(activity) != null) {
                    SplashActivityV3.accessHandler(activity).removeCallbacks(SplashActivityV3.accessSplashRunnable(activity));
                }
            } catch (Exception e) {
                AppUtils.printException("exception splash 1 ", e, System.out);
            }
        }
    }
}
