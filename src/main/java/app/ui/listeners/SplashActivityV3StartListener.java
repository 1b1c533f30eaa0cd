/*
 * Handles the splash start button. It logs an analytics event, starts the launch, then marks
 * consent as no longer required.
 */
package app.ui.listeners;

import android.view.View;

import analytics.util.AnalyticsHelper;

import com.drasator.shareall.activity.SplashActivityV3;

public class SplashActivityV3StartListener implements View.OnClickListener 
{
    public final SplashActivityV3 activity;

    public SplashActivityV3StartListener(SplashActivityV3 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) 
    {
        AnalyticsHelper.logEvent(activity, "AN_Lets_Start");
        SplashActivityV3.startLaunch(activity);
        // Once this runs, later isConsentRequired checks, such as those in the splash listeners,
        // return false.
        SplashActivityV3.getConsentManager(activity).setConsentRequired(false);
    }
}
