/*
 * Handles a tap on the size header of UpdateForDownLoadedApp, and each tap switches the current
 * app list between two size orders. The state lives on the activity: its sizeAscending flag, three
 * sort icons and three header texts, which the date and name listeners also change. The label from
 * getValue chooses the downloaded, system or update list. That list is sorted in place and passed
 * to the adapter's replaceItems.
 */
package app.update;

import android.graphics.Color;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.drasator.shareall.R;
import com.drasator.shareall.softwareupdate.UpdateForDownLoadedApp;

import analytics.util.AnalyticsHelper;

import java.util.Collections;

public class AppSizeSortClickListener implements View.OnClickListener {

    /**
     * Activity that owns the lists, views and sizeAscending flag this listener changes. It is
     * fixed at construction.
     */
    public final UpdateForDownLoadedApp activity;

    public AppSizeSortClickListener(UpdateForDownLoadedApp downloadedAppsFragment) {
        this.activity = downloadedAppsFragment;
    }

    /**
     * Resets the name and date icons, makes the size text the highlighted one, then sorts by size
     * in the direction given by sizeAscending and inverts that flag.
     */
    public void onClick(View view) {
        UpdateForDownLoadedApp updateForDownLoadedApp = this.activity;
        updateForDownLoadedApp.nameSortIcon.setBackground(ContextCompat.getDrawable(updateForDownLoadedApp, R.drawable.sort_icon_up));
        updateForDownLoadedApp = this.activity;
        updateForDownLoadedApp.dateSortIcon.setBackground(ContextCompat.getDrawable(updateForDownLoadedApp, R.drawable.sort_icon_up));
        this.activity.sizeText.setTextColor(Color.parseColor("#17d7ef"));
        this.activity.nameText.setTextColor(Color.parseColor("#ffffff"));
        this.activity.dateText.setTextColor(Color.parseColor("#ffffff"));
        // When the flag is true, the Asc comparators run with icon_sort_des shown, and the flag
        // then becomes false. The else path below runs the Desc comparators and sets the flag
        // true.
        if (this.activity.sizeAscending) {
            try {
                this.activity.sizeSortIcon.setBackground(ContextCompat.getDrawable(this.activity, R.drawable.icon_sort_des));
                // A label that matches none of the four strings, ignoring case, leaves the lists
                // untouched while the icon and the flag still change. A null label throws and is
                // caught.
                if (UpdateForDownLoadedApp.getValue(activity).equalsIgnoreCase("Downloaded Apps")) {
                    AnalyticsHelper.logEvent(activity, "AN_DownloadedApps_Sorting_Size");
                    // Sorting happens in place on the list the activity holds, and that same list
                    // is then handed to the adapter.
                    Collections.sort(UpdateForDownLoadedApp.getDownloadedApps(activity), new DownloadedSizeAscComparator(this));
                    UpdateForDownLoadedApp.getAdapter(activity).replaceItems(UpdateForDownLoadedApp.getDownloadedApps(activity));
                } else if (UpdateForDownLoadedApp.getValue(activity).equalsIgnoreCase("System Apps")) {
                    AnalyticsHelper.logEvent(activity, "AN_SystemApps_Sorting_Size");
                    Collections.sort(UpdateForDownLoadedApp.getSystemApps(activity), new SystemSizeAscComparator(this));
                    UpdateForDownLoadedApp.getAdapter(activity).replaceItems(UpdateForDownLoadedApp.getSystemApps(activity));
                } else if (UpdateForDownLoadedApp.getValue(activity).equalsIgnoreCase("Update Found")) {
                    AnalyticsHelper.logEvent(activity, "AN_PendingUpdate_Sorting_Size");
                    Collections.sort(UpdateForDownLoadedApp.getUpdateApps(activity), new UpdateFoundSizeAscComparator(this));
                    UpdateForDownLoadedApp.getAdapter(activity).replaceItems(UpdateForDownLoadedApp.getUpdateApps(activity));
                } else if (UpdateForDownLoadedApp.getValue(activity).equalsIgnoreCase("_key_notification")) {
                    // The notification label reuses the update list that Update Found sorts and
                    // logs no analytics event.
                    Collections.sort(UpdateForDownLoadedApp.getUpdateApps(activity), new NotificationSizeAscComparator(this));
                    UpdateForDownLoadedApp.getAdapter(activity).replaceItems(UpdateForDownLoadedApp.getUpdateApps(activity));
                }
            } catch (Exception e) {
            }
            // Runs after the catch as well, so an exception in the block does not stop the toggle.
            this.activity.sizeAscending = false;
            return;
        }
        try {
            this.activity.sizeSortIcon.setBackground(ContextCompat.getDrawable(this.activity, R.drawable.icon_sort_asc));
            if (UpdateForDownLoadedApp.getValue(activity).equalsIgnoreCase("Downloaded Apps")) {
                AnalyticsHelper.logEvent(activity, "AN_DownloadedApps_Sorting_Size");
                Collections.sort(UpdateForDownLoadedApp.getDownloadedApps(activity), new DownloadedSizeDescComparator(this));
                UpdateForDownLoadedApp.getAdapter(activity).replaceItems(UpdateForDownLoadedApp.getDownloadedApps(activity));
            } else if (UpdateForDownLoadedApp.getValue(activity).equalsIgnoreCase("System Apps")) {
                AnalyticsHelper.logEvent(activity, "AN_SystemApps_Sorting_Size");
                Collections.sort(UpdateForDownLoadedApp.getSystemApps(activity), new SystemSizeDescComparator(this));
                UpdateForDownLoadedApp.getAdapter(activity).replaceItems(UpdateForDownLoadedApp.getSystemApps(activity));
            } else if (UpdateForDownLoadedApp.getValue(activity).equalsIgnoreCase("Update Found")) {
                AnalyticsHelper.logEvent(activity, "AN_PendingUpdate_Sorting_Size");
                Collections.sort(UpdateForDownLoadedApp.getUpdateApps(activity), new UpdateFoundSizeDescComparator(this));
                UpdateForDownLoadedApp.getAdapter(activity).replaceItems(UpdateForDownLoadedApp.getUpdateApps(activity));
            } else if (UpdateForDownLoadedApp.getValue(activity).equalsIgnoreCase("_key_notification")) {
                // NotificationSizeDescComparator puts larger sizes first, so sizes 200 and 500
                // become 500, 200.
                Collections.sort(UpdateForDownLoadedApp.getUpdateApps(activity), new NotificationSizeDescComparator(this));
                UpdateForDownLoadedApp.getAdapter(activity).replaceItems(UpdateForDownLoadedApp.getUpdateApps(activity));
            }
        } catch (Exception e) {
        }
        this.activity.sizeAscending = true;
    }
}
