package app.dashboard;

import analytics.util.AnalyticsHelper;

import com.telnevia.DashboardActivity;
import com.google.android.material.tabs.TabLayout;

public class DashboardTabListener implements TabLayout.OnTabSelectedListener {

    public final DashboardActivity activity;

    public DashboardTabListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    /**
     * Only onTabSelected does work. It notifies the activity, then logs an event for tab 0 or 1; other
     * positions log nothing.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        activity.onTabChanged();
        if (tab.getPosition() == 0) {
            AnalyticsHelper.logEvent(activity, "AN_DownloadManager_Download");
        } else if (tab.getPosition() == 1) {
            AnalyticsHelper.logEvent(activity, "AN_DownloadManager_Explorer");
        }
    }
}
