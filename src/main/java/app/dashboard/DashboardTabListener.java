package app.dashboard;

import base.util.EventLogger;

import com.telnevia.DashboardActivity;
import com.google.android.material.tabs.TabLayout;

public class DashboardTabListener implements TabLayout.c_2 {

    public final DashboardActivity activity;

    public DashboardTabListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void c(TabLayout.f_2 tab) {

    }

    @Override
    public void a(TabLayout.f_2 tab) {

    }

    /**
     * Only b does work. It notifies the activity, then logs an event for tab 0 or 1; other
     * positions log nothing.
     */
    @Override
    public void b(TabLayout.f_2 tab) {
        activity.onTabChanged();
        if (tab.position == 0) {
            EventLogger.logEvent(activity, "AN_DownloadManager_Download");
        } else if (tab.position == 1) {
            EventLogger.logEvent(activity, "AN_DownloadManager_Explorer");
        }
    }
}
