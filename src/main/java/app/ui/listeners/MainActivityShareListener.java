package app.ui.listeners;

import android.view.View;

import app.analytics.AnalyticsHelper;

import com.drasator.shareall.activity.MainActivity;

public class MainActivityShareListener implements View.OnClickListener 
{
    public final MainActivity activity;

    public MainActivityShareListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        // The event is logged before the share action runs.
        AnalyticsHelper.logEvent(activity, "AN_Dashboard_LeftMenuDrawer_Share");
        MainActivity.accessAppActions(activity).shareApp(activity);
    }
}
