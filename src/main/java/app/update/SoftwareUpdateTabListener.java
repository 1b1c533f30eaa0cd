/*
 * Keeps the activity's view pager on the page of the selected tab and logs one analytics event for
 * tab 0 and another for tab 1; other positions move the pager without logging.
 */
package app.update;

import com.google.android.material.tabs.TabLayout;
import com.drasator.shareall.softwareupdate.SoftwareUpdateActivity;

import analytics.util.AnalyticsHelper;

public class SoftwareUpdateTabListener implements TabLayout.OnTabSelectedListener {

    private final SoftwareUpdateActivity softwareUpdateActivity;

    public SoftwareUpdateTabListener(SoftwareUpdateActivity softwareUpdateActivity) {
        this.softwareUpdateActivity = softwareUpdateActivity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        SoftwareUpdateActivity.getViewPager(softwareUpdateActivity).setCurrentItem(tab.getPosition());
        if (tab.getPosition() == 0) {
            AnalyticsHelper.logEvent(softwareUpdateActivity, "AN_PendingUpdate_FixedUpdate");
        } else if (tab.getPosition() == 1) {
            AnalyticsHelper.logEvent(softwareUpdateActivity, "AN_PendingUpdate_TentativeUpdate");
        }
    }

    /**
     * Unselecting or reselecting a tab does nothing, so tapping the current tab again logs no
     * event.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

}
