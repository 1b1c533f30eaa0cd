/*
 * Handles a tap on the date header of DownloadedAppsFragment and flips the fragment's public
 * dateAscending flag on each tap. It highlights the date text and resets the name and size icons.
 * Only when getValue returns Update Found, in any case, it sorts the getApps list in place by
 * firstInstallTime and passes it to the adapter's replaceItems. Exceptions in either branch are
 * printed, and the flag still flips.
 */
package app.update;

import android.graphics.Color;
import android.view.View;

import com.drasator.shareall.R;

import java.io.PrintStream;
import java.util.Collections;

public class UpdateDateSortClickListener implements View.OnClickListener {

    public final DownloadedAppsFragment fragment;

    public UpdateDateSortClickListener(DownloadedAppsFragment downloadedAppsFragment) {
        this.fragment = downloadedAppsFragment;
    }

    public void onClick(View view) {
        this.fragment.nameSortIcon.setImageDrawable(this.fragment.getResources().getDrawable(R.drawable.sort_icon_up));
        this.fragment.sizeSortIcon.setImageDrawable(this.fragment.getResources().getDrawable(R.drawable.sort_icon_up));
        this.fragment.dateText.setTextColor(Color.parseColor("#17d7ef"));
        this.fragment.nameText.setTextColor(Color.parseColor("#ffffff"));
        this.fragment.sizeText.setTextColor(Color.parseColor("#ffffff"));
        // If the flag is true, it uses UpdateDateAscComparator with icon_sort_des and then sets
        // the flag false. Otherwise it uses the Desc comparator with icon_sort_asc and then sets
        // it true.
        if (this.fragment.dateAscending) {
            try {
                this.fragment.dateSortIcon.setImageDrawable(this.fragment.getResources().getDrawable(R.drawable.icon_sort_des));
                if (DownloadedAppsFragment.getValue(fragment).equalsIgnoreCase("Update Found")) {
                    PrintStream printStream = System.out;
                    printStream.println("inside date asc");
                    Collections.sort(DownloadedAppsFragment.getApps(fragment), new UpdateDateAscComparator(this));
                    DownloadedAppsFragment.getAdapter(fragment).replaceItems(DownloadedAppsFragment.getApps(fragment));
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            this.fragment.dateAscending = false;
            return;
        }
        try {
            this.fragment.dateSortIcon.setImageDrawable(this.fragment.getResources().getDrawable(R.drawable.icon_sort_asc));
            // For any other label only the icon and the flag change, and the list keeps its order.
            if (DownloadedAppsFragment.getValue(fragment).equalsIgnoreCase("Update Found")) {
                Collections.sort(DownloadedAppsFragment.getApps(fragment), new UpdateDateDescComparator(this));
                DownloadedAppsFragment.getAdapter(fragment).replaceItems(DownloadedAppsFragment.getApps(fragment));
            }
        } catch (Exception exception2) {
            exception2.printStackTrace();
        }
        this.fragment.dateAscending = true;
    }
}
