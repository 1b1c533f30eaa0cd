package app.ui.listeners;

import android.view.View;

import app.analytics.AnalyticsHelper;

import com.drasator.shareall.activity.MainActivity;

public class MainActivityRateListener implements View.OnClickListener 
{
    public final MainActivity activity;

    public MainActivityRateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        AnalyticsHelper.logEvent(activity, "AN_Dashboard_LeftMenuDrawer_RateApps");
        // The drawer is null-checked before use; the rate dialog opens regardless.
        if(MainActivity.accessDrawer(activity)!=null && MainActivity.accessDrawer(activity).xa(3))
        {
            MainActivity.accessDrawer(activity).sa(3);
        }
        MainActivity.accessRateHelper(activity).showRateDialog(activity, false);
    }
}
