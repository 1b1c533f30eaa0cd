/*
 * Handles a click on the name column header of an AppListFragment list: it resets the size and
 * date header icons, highlights the name label, then flips the name order. The fragment's
 * nameAscending flag carries the current direction between clicks, and the sorted list is pushed
 * into the fragment's adapter.
 */
package app.update;

import android.graphics.Color;
import android.view.View;

import com.drasator.shareall.R;

import app.util.AppUtils;

import java.util.Collections;

public class AppListNameSortListener implements View.OnClickListener {
    private final AppListFragment fragment;

    public AppListNameSortListener(AppListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        AppUtils.setDrawableFromResource(fragment, R.drawable.sort_icon_up, fragment.sizeImg);
        AppUtils.setDrawableFromResource(fragment, R.drawable.sort_icon_up, fragment.dateImg);

        fragment.nameText.setTextColor(Color.parseColor("#17d7ef"));
        fragment.sizeText.setTextColor(Color.parseColor("#ffffff"));
        fragment.dateText.setTextColor(Color.parseColor("#ffffff"));

        // When nameAscending is true the list is sorted A to Z with AppNameAscComparator while the
        // descending icon is shown; the else branch does the opposite, so consecutive clicks
        // alternate.
        if (fragment.nameAscending) {
            try {
                fragment.nameImg.setImageDrawable(fragment.getResources().getDrawable(R.drawable.icon_sort_des));

                // Sorting runs only when the fragment's value equals "Update Found", ignoring
                // case; for any other value only the header icon and colors change.
                if (AppListFragment.getValue(fragment).equalsIgnoreCase("Update Found")) {
                    Collections.sort(AppListFragment.getApps(fragment), new AppNameAscComparator(this));

                    AppListFragment.getAdapter(fragment).replaceItems(AppListFragment.getApps(fragment));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The flag flips even if sorting threw, since the catch only prints the stack trace.
            fragment.nameAscending = false;
        } else {
            try {
                fragment.nameImg.setImageDrawable(fragment.getResources().getDrawable(R.drawable.icon_sort_asc));

                if (AppListFragment.getValue(fragment).equalsIgnoreCase("Update Found")) {
                    Collections.sort(AppListFragment.getApps(fragment), new AppNameDescComparator(this));
                    AppListFragment.getAdapter(fragment).replaceItems(AppListFragment.getApps(fragment));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            fragment.nameAscending = true;
        }
    }
}
