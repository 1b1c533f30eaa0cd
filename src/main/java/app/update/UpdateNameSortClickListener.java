/*
 * Handles a tap on the name header of DownloadedAppsFragment and alternates the fragment's
 * nameAscending flag. It resets the size and date icons, highlights the name text and sets the
 * others to #ffffff. Only for the Update Found label, ignoring case, it sorts the getApps list in
 * place by appName and hands it to replaceItems. Any exception is printed and the flag still
 * toggles.
 */
package app.update;

import android.graphics.Color;
import android.view.View;

import com.drasator.shareall.R;

import java.util.Collections;

public class UpdateNameSortClickListener implements View.OnClickListener {

    public final DownloadedAppsFragment fragment;

    public UpdateNameSortClickListener(DownloadedAppsFragment downloadedAppsFragment) {
        this.fragment = downloadedAppsFragment;
    }

    public void onClick(View view) {
        this.fragment.sizeSortIcon.setImageDrawable(this.fragment.getResources().getDrawable(R.drawable.sort_icon_up));
        this.fragment.dateSortIcon.setImageDrawable(this.fragment.getResources().getDrawable(R.drawable.sort_icon_up));
        this.fragment.nameText.setTextColor(Color.parseColor("#17d7ef"));
        this.fragment.sizeText.setTextColor(Color.parseColor("#ffffff"));
        this.fragment.dateText.setTextColor(Color.parseColor("#ffffff"));
        // If nameAscending is true, UpdateNameAscComparator runs under icon_sort_des, so "Zoom"
        // and "apple" become apple, Zoom, and the flag turns false. The next tap runs the Desc
        // comparator.
        if (this.fragment.nameAscending) {
            try {
                this.fragment.nameSortIcon.setImageDrawable(this.fragment.getResources().getDrawable(R.drawable.icon_sort_des));
                if (DownloadedAppsFragment.getValue(fragment).equalsIgnoreCase("Update Found")) {
                    Collections.sort(DownloadedAppsFragment.getApps(fragment), new UpdateNameAscComparator(this));
                    DownloadedAppsFragment.getAdapter(fragment).replaceItems(DownloadedAppsFragment.getApps(fragment));
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            this.fragment.nameAscending = false;
            return;
        }
        try {
            this.fragment.nameSortIcon.setImageDrawable(this.fragment.getResources().getDrawable(R.drawable.icon_sort_asc));
            // Other labels leave the list as it is, while the icon and the flag still change.
            if (DownloadedAppsFragment.getValue(fragment).equalsIgnoreCase("Update Found")) {
                Collections.sort(DownloadedAppsFragment.getApps(fragment), new UpdateNameDescComparator(this));
                DownloadedAppsFragment.getAdapter(fragment).replaceItems(DownloadedAppsFragment.getApps(fragment));
            }
        } catch (Exception exception2) {
            exception2.printStackTrace();
        }
        this.fragment.nameAscending = true;
    }
}
