/*
 * Handles a tap on the size header of DownloadedAppsFragment and switches its sizeAscending flag
 * on every tap. It resets the name and date icons and highlights the size text. When getValue
 * equals Update Found, ignoring case, it sorts the getApps list in place with the size comparators
 * and gives it to replaceItems. Exceptions are printed and the flag flips anyway.
 */
package app.update;

import android.graphics.Color;
import android.view.View;

import com.drasator.shareall.R;

import java.util.Collections;

public class UpdateSizeSortClickListener implements View.OnClickListener {

    public final DownloadedAppsFragment fragment;

    public UpdateSizeSortClickListener(DownloadedAppsFragment downloadedAppsFragment) {
        this.fragment = downloadedAppsFragment;
    }

    public void onClick(View view) {
        this.fragment.nameSortIcon.setImageDrawable(this.fragment.getResources().getDrawable(R.drawable.sort_icon_up));
        this.fragment.dateSortIcon.setImageDrawable(this.fragment.getResources().getDrawable(R.drawable.sort_icon_up));
        this.fragment.sizeText.setTextColor(Color.parseColor("#17d7ef"));
        this.fragment.nameText.setTextColor(Color.parseColor("#ffffff"));
        this.fragment.dateText.setTextColor(Color.parseColor("#ffffff"));
        // If sizeAscending is true, UpdateSizeAscComparator turns sizes 300, 100 into 100, 300
        // under icon_sort_des and the flag becomes false. Otherwise the Desc order runs and the
        // flag becomes true.
        if (this.fragment.sizeAscending) {
            try {
                this.fragment.sizeSortIcon.setImageDrawable(this.fragment.getResources().getDrawable(R.drawable.icon_sort_des));
                if (DownloadedAppsFragment.getValue(fragment).equalsIgnoreCase("Update Found")) {
                    Collections.sort(DownloadedAppsFragment.getApps(fragment), new UpdateSizeAscComparator(this));
                    DownloadedAppsFragment.getAdapter(fragment).replaceItems(DownloadedAppsFragment.getApps(fragment));
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            this.fragment.sizeAscending = false;
            return;
        }
        try {
            this.fragment.sizeSortIcon.setImageDrawable(this.fragment.getResources().getDrawable(R.drawable.icon_sort_asc));
            // Any other label skips the sort, but the icon and the flag still update.
            if (DownloadedAppsFragment.getValue(fragment).equalsIgnoreCase("Update Found")) {
                Collections.sort(DownloadedAppsFragment.getApps(fragment), new UpdateSizeDescComparator(this));
                DownloadedAppsFragment.getAdapter(fragment).replaceItems(DownloadedAppsFragment.getApps(fragment));
            }
        } catch (Exception exception2) {
            exception2.printStackTrace();
        }
        this.fragment.sizeAscending = true;
    }
}
