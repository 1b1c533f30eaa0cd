package app.update;

import android.graphics.Color;
import android.view.View;

import androidx.core.content.ContextCompat;

import analytics.util.AnalyticsHelper;

import com.drasator.shareall.R;
import com.drasator.shareall.softwareupdate.UpdateForDownLoadedApp;

import java.util.Collections;

/**
 * Click handler for the name-sort control. Each click flips between ascending and descending order
 * for the current category's list.
 */
public class SortClickListener implements View.OnClickListener{

    public final UpdateForDownLoadedApp updateActivity;

    public SortClickListener(UpdateForDownLoadedApp updateActivity) {
        this.updateActivity = updateActivity;
    }

    @Override
    public void onClick(View v) {
        // Both size-sort buttons are reset and the first tab label is highlighted, so name sort
        // shows as the active sort.
        updateActivity.sizeSortIcon.setBackground(ContextCompat.getDrawable(updateActivity, R.drawable.sort_icon_up));
        updateActivity.dateSortIcon.setBackground(ContextCompat.getDrawable(updateActivity, R.drawable.sort_icon_up));
        updateActivity.nameText.setTextColor(Color.parseColor("#17d7ef"));
        updateActivity.sizeText.setTextColor(Color.parseColor("#ffffff"));
        updateActivity.dateText.setTextColor(Color.parseColor("#ffffff"));
        // The arrow set here is the opposite of the order applied: an ascending sort shows the
        // descending icon, and the reverse.
        if (updateActivity.ascending) {
            try {
                updateActivity.nameSortIcon.setBackground(ContextCompat.getDrawable(updateActivity, R.drawable.icon_sort_des));
                // Category strings are matched ignoring case. A category matching none of the four
                // leaves every list unsorted but still flips the flag.
                if (UpdateForDownLoadedApp.getValue(updateActivity).equalsIgnoreCase("Downloaded Apps")) {
                    AnalyticsHelper.logEvent(updateActivity,"AN_DownloadedApps_Sorting_Name");
                    // The list is sorted in place, then handed to the adapter so the shown rows
                    // follow the new order.
                    Collections.sort(UpdateForDownLoadedApp.getDownloadedApps(updateActivity), new DownloadedNameAscComparator(this));
                    UpdateForDownLoadedApp.getAdapter(updateActivity).replaceItems(UpdateForDownLoadedApp.getDownloadedApps(updateActivity));
                } else if (UpdateForDownLoadedApp.getValue(updateActivity).equalsIgnoreCase("System Apps")) {
                    AnalyticsHelper.logEvent(updateActivity,"AN_SystemApps_Sorting_Name");
                    Collections.sort(UpdateForDownLoadedApp.getSystemApps(updateActivity), new SystemNameAscComparator(this));
                    UpdateForDownLoadedApp.getAdapter(updateActivity).replaceItems(UpdateForDownLoadedApp.getSystemApps(updateActivity));
                } else if (UpdateForDownLoadedApp.getValue(updateActivity).equalsIgnoreCase("Update Found")) {
                    AnalyticsHelper.logEvent(updateActivity,"AN_PendingUpdate_Sorting_Name");
                    Collections.sort(UpdateForDownLoadedApp.getUpdateApps(updateActivity), new UpdateFoundNameAscComparator(this));
                    UpdateForDownLoadedApp.getAdapter(updateActivity).replaceItems(UpdateForDownLoadedApp.getUpdateApps(updateActivity));
                } else if (UpdateForDownLoadedApp.getValue(updateActivity).equalsIgnoreCase("_key_notification")) {
                    Collections.sort(UpdateForDownLoadedApp.getUpdateApps(updateActivity), new NotificationNameAscComparator(this));
                    UpdateForDownLoadedApp.getAdapter(updateActivity).replaceItems(UpdateForDownLoadedApp.getUpdateApps(updateActivity));
                }
            } catch (Exception e) {
            }
            // This runs after the catch, so the flag flips even when sorting threw, and the next
            // click asks for the other order.
            updateActivity.ascending = false;
        } else {
            try {
                updateActivity.nameSortIcon.setBackground(ContextCompat.getDrawable(updateActivity, R.drawable.icon_sort_asc));
                if (UpdateForDownLoadedApp.getValue(updateActivity).equalsIgnoreCase("Downloaded Apps")) {
                    AnalyticsHelper.logEvent(updateActivity,"AN_DownloadedApps_Sorting_Name");
                    Collections.sort(UpdateForDownLoadedApp.getDownloadedApps(updateActivity), new DownloadedNameDescComparator(this));
                    UpdateForDownLoadedApp.getAdapter(updateActivity).replaceItems(UpdateForDownLoadedApp.getDownloadedApps(updateActivity));
                } else if (UpdateForDownLoadedApp.getValue(updateActivity).equalsIgnoreCase("System Apps")) {
                    AnalyticsHelper.logEvent(updateActivity,"AN_SystemApps_Sorting_Name");
                    Collections.sort(UpdateForDownLoadedApp.getSystemApps(updateActivity), new SystemNameDescComparator(this));
                    UpdateForDownLoadedApp.getAdapter(updateActivity).replaceItems(UpdateForDownLoadedApp.getSystemApps(updateActivity));
                } else if (UpdateForDownLoadedApp.getValue(updateActivity).equalsIgnoreCase("Update Found")) {
                    AnalyticsHelper.logEvent(updateActivity,"AN_PendingUpdate_Sorting_Name");
                    Collections.sort(UpdateForDownLoadedApp.getUpdateApps(updateActivity), new UpdateFoundNameDescComparator(this));
                    UpdateForDownLoadedApp.getAdapter(updateActivity).replaceItems(UpdateForDownLoadedApp.getUpdateApps(updateActivity));
                } else if (UpdateForDownLoadedApp.getValue(updateActivity).equalsIgnoreCase("_key_notification")) {
                    Collections.sort(UpdateForDownLoadedApp.getUpdateApps(updateActivity), new NotificationNameDescComparator(this));
                    UpdateForDownLoadedApp.getAdapter(updateActivity).replaceItems(UpdateForDownLoadedApp.getUpdateApps(updateActivity));
                }
            } catch (Exception e) {
            }
            updateActivity.ascending = true;
        }
    }
}
