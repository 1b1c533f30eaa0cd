/*
 * Handles a click on the size column header of an AppListFragment list: it resets the name and
 * date header icons, highlights the size label, then flips the size order held in the fragment's
 * sizeAscending flag and pushes the sorted list into the fragment's adapter.
 */
package app.update;

import android.graphics.Color;
import android.view.View;

import com.drasator.shareall.R;

import app.util.AppUtils;

import java.util.Collections;

public class AppListSizeSortListener implements View.OnClickListener {
    private final AppListFragment fragment;

    public AppListSizeSortListener(AppListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        AppUtils.setDrawableFromResource(fragment, R.drawable.sort_icon_up, fragment.nameImg);
        AppUtils.setDrawableFromResource(fragment, R.drawable.sort_icon_up, fragment.dateImg);
        fragment.sizeText.setTextColor(Color.parseColor("#17d7ef"));
        fragment.nameText.setTextColor(Color.parseColor("#ffffff"));
        fragment.dateText.setTextColor(Color.parseColor("#ffffff"));

        // A true flag sorts smallest first with AppSizeAscComparator while showing the descending
        // icon; false sorts largest first, so each click reverses the previous order.
        if (fragment.sizeAscending) {
            try {
                fragment.sizeImg.setImageDrawable(fragment.getResources().getDrawable(R.drawable.icon_sort_des));
                // Only a fragment value of "Update Found", in any case, triggers sorting;
                // otherwise just the icon and colors change.
                if (AppListFragment.getValue(fragment).equalsIgnoreCase("Update Found")) {
                    Collections.sort(AppListFragment.getApps(fragment), new AppSizeAscComparator(this));

                    AppListFragment.getAdapter(fragment).replaceItems(AppListFragment.getApps(fragment));
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            // Set after the try, so a thrown exception still flips the direction.
            fragment.sizeAscending = false;
        } else {
            try {
                fragment.sizeImg.setImageDrawable(fragment.getResources().getDrawable(R.drawable.icon_sort_asc));
                if (AppListFragment.getValue(fragment).equalsIgnoreCase("Update Found")) {
                    Collections.sort(AppListFragment.getApps(fragment), new AppSizeDescComparator(this));

                    AppListFragment.getAdapter(fragment).replaceItems(AppListFragment.getApps(fragment));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            fragment.sizeAscending = true;
        }
    }
}
