/*
 * Handles a tap on the date header of the UpdateForDownLoadedApp screen, and each tap switches
 * between two orders. It reads and writes the activity's public dateAscending flag, sort icons and
 * header texts directly, so the activity and the other sort listeners share that state. The string
 * from getValue picks the downloaded, system or update list. That list is sorted in place with
 * Collections.sort and then passed to the adapter through replaceItems.
 */
package app.update;

import android.graphics.Color;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.drasator.shareall.R;
import com.drasator.shareall.softwareupdate.UpdateForDownLoadedApp;

import analytics.util.AnalyticsHelper;

import java.io.PrintStream;
import java.util.Collections;

public class AppDateSortClickListener implements View.OnClickListener {

    /**
     * Activity whose views, app lists and dateAscending flag this listener reads and changes. It
     * is set once in the constructor.
     */
    public final UpdateForDownLoadedApp activity;

    public AppDateSortClickListener(UpdateForDownLoadedApp appsListActivity) {
        this.activity = appsListActivity;
    }

    /**
     * Puts the neutral icon on the name and size headers, sets their text to #ffffff, highlights
     * the date text, then sorts in the order the dateAscending flag selects and flips the flag.
     */
    public void onClick(View view) {
        UpdateForDownLoadedApp updateForDownLoadedApp = this.activity;
        updateForDownLoadedApp.nameSortIcon.setBackground(ContextCompat.getDrawable(updateForDownLoadedApp, R.drawable.sort_icon_up));
        updateForDownLoadedApp = this.activity;
        updateForDownLoadedApp.sizeSortIcon.setBackground(ContextCompat.getDrawable(updateForDownLoadedApp, R.drawable.sort_icon_up));
        this.activity.dateText.setTextColor(Color.parseColor("#17d7ef"));
        this.activity.nameText.setTextColor(Color.parseColor("#ffffff"));
        this.activity.sizeText.setTextColor(Color.parseColor("#ffffff"));
        // When dateAscending is true, the Asc comparators run, the icon becomes icon_sort_des, and
        // the flag is then set false. Starting from true, two taps run Asc and then Desc, which
        // leaves the flag true again.
        if (this.activity.dateAscending) {
            try {
                this.activity.dateSortIcon.setBackground(ContextCompat.getDrawable(this.activity, R.drawable.icon_sort_des));
                // getValue is matched against four labels, ignoring case. If none match, no list
                // is sorted, but the icon and the flag still change. A null value throws here and
                // is caught below.
                if (UpdateForDownLoadedApp.getValue(activity).equalsIgnoreCase("Downloaded Apps")) {
                    AnalyticsHelper.logEvent(activity, "AN_DownloadedApps_Sorting_Date");
                    // Collections.sort reorders the activity's list in place and is stable, so
                    // apps with equal firstInstallTime keep their relative order. That same list
                    // is then given to replaceItems.
                    Collections.sort(UpdateForDownLoadedApp.getDownloadedApps(activity), new DownloadedDateAscComparator(this));
                    UpdateForDownLoadedApp.getAdapter(activity).replaceItems(UpdateForDownLoadedApp.getDownloadedApps(activity));
                } else if (UpdateForDownLoadedApp.getValue(activity).equalsIgnoreCase("System Apps")) {
                    AnalyticsHelper.logEvent(activity, "AN_SystemApps_Sorting_Date");
                    Collections.sort(UpdateForDownLoadedApp.getSystemApps(activity), new SystemDateAscComparator(this));
                    UpdateForDownLoadedApp.getAdapter(activity).replaceItems(UpdateForDownLoadedApp.getSystemApps(activity));
                } else if (UpdateForDownLoadedApp.getValue(activity).equalsIgnoreCase("Update Found")) {
                    AnalyticsHelper.logEvent(activity, "AN_PendingUpdate_Sorting_Date");
                    PrintStream printStream = System.out;
                    printStream.println("inside date asc");
                    Collections.sort(UpdateForDownLoadedApp.getUpdateApps(activity), new UpdateFoundDateAscComparator(this));
                    UpdateForDownLoadedApp.getAdapter(activity).replaceItems(UpdateForDownLoadedApp.getUpdateApps(activity));
                } else if (UpdateForDownLoadedApp.getValue(activity).equalsIgnoreCase("_key_notification")) {
                    PrintStream printStream2 = System.out;
                    printStream2.println("inside date asc");
                    Collections.sort(UpdateForDownLoadedApp.getUpdateApps(activity), new NotificationDateAscComparator(this));
                    UpdateForDownLoadedApp.getAdapter(activity).replaceItems(UpdateForDownLoadedApp.getUpdateApps(activity));
                }
            } catch (Exception e) {
            }
            // Reached even when the try block threw, so the order toggles whether or not a sort
            // happened.
            this.activity.dateAscending = false;
            return;
        }
        // When dateAscending is false, the Desc comparators run under icon_sort_asc, and the flag
        // is set true afterwards.
        try {
            this.activity.dateSortIcon.setBackground(ContextCompat.getDrawable(this.activity, R.drawable.icon_sort_asc));
            if (UpdateForDownLoadedApp.getValue(activity).equalsIgnoreCase("Downloaded Apps")) {
                AnalyticsHelper.logEvent(activity, "AN_DownloadedApps_Sorting_Date");
                Collections.sort(UpdateForDownLoadedApp.getDownloadedApps(activity), new DownloadedDateDescComparator(this));
                UpdateForDownLoadedApp.getAdapter(activity).replaceItems(UpdateForDownLoadedApp.getDownloadedApps(activity));
            } else if (UpdateForDownLoadedApp.getValue(activity).equalsIgnoreCase("System Apps")) {
                AnalyticsHelper.logEvent(activity, "AN_SystemApps_Sorting_Date");
                Collections.sort(UpdateForDownLoadedApp.getSystemApps(activity), new SystemDateDescComparator(this));
                UpdateForDownLoadedApp.getAdapter(activity).replaceItems(UpdateForDownLoadedApp.getSystemApps(activity));
            } else if (UpdateForDownLoadedApp.getValue(activity).equalsIgnoreCase("Update Found")) {
                AnalyticsHelper.logEvent(activity, "AN_PendingUpdate_Sorting_Date");
                Collections.sort(UpdateForDownLoadedApp.getUpdateApps(activity), new UpdateFoundDateDescComparator(this));
                UpdateForDownLoadedApp.getAdapter(activity).replaceItems(UpdateForDownLoadedApp.getUpdateApps(activity));
            } else if (UpdateForDownLoadedApp.getValue(activity).equalsIgnoreCase("_key_notification")) {
                Collections.sort(UpdateForDownLoadedApp.getUpdateApps(activity), new NotificationDateDescComparator(this));
                UpdateForDownLoadedApp.getAdapter(activity).replaceItems(UpdateForDownLoadedApp.getUpdateApps(activity));
            }
        } catch (Exception e) {
        }
        this.activity.dateAscending = true;
    }
}
