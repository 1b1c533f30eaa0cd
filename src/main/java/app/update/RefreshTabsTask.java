/*
 * Reloads the fixed and tentative update lists from the activity's update settings, writes each
 * tab title as its label plus the list size in parentheses, and selects the first tab. It changes
 * TabLayout views, so it must run on the main thread, and it needs tab positions 0 and 1 to exist.
 */
package app.update;

import com.drasator.shareall.R;
import com.drasator.shareall.softwareupdate.SoftwareUpdateActivity;

import app.util.AppUtils;

public class RefreshTabsTask implements Runnable {

    private final SoftwareUpdateActivity softwareUpdateActivity;

    public RefreshTabsTask(SoftwareUpdateActivity softwareUpdateActivity) {
        this.softwareUpdateActivity = softwareUpdateActivity;
    }

    @Override
    public void run() {

        SoftwareUpdateActivity.setFixUpdates(softwareUpdateActivity, SoftwareUpdateActivity.getUpdateSettings(softwareUpdateActivity).getUpdateList());
        SoftwareUpdateActivity.setTentativeUpdates(softwareUpdateActivity, SoftwareUpdateActivity.getUpdateSettings(softwareUpdateActivity).getVariesList());
        System.out.println(AppUtils.newStringBuilder("SoftwareUpdateActivity.onResume delayyyyy ")
                .append(SoftwareUpdateActivity.getFixUpdates(softwareUpdateActivity).size()).append(" ")
                .append(SoftwareUpdateActivity.getTentativeUpdates(softwareUpdateActivity).size()).toString());

        // For three stored fix updates the first tab reads the fix_update string followed by
        // "(3)".
        SoftwareUpdateActivity.getTabLayout(softwareUpdateActivity).getTabAt(0).setText(softwareUpdateActivity.getString(R.string.fix_update) + "(" + SoftwareUpdateActivity.getFixUpdates(softwareUpdateActivity).size() + ")");
        SoftwareUpdateActivity.getTabLayout(softwareUpdateActivity).getTabAt(1).setText(softwareUpdateActivity.getString(R.string.tenative_update) + "(" + SoftwareUpdateActivity.getTentativeUpdates(softwareUpdateActivity).size() + ")");

        SoftwareUpdateActivity.getTabLayout(softwareUpdateActivity).getTabAt(0).select();

    }
}
