/*
 * Handles clicks on AppListFragment's date header. It highlights the date column and resets the
 * name and size icons, then alternates between two install-time orders on each click. Rows are
 * reordered only when the fragment's value equals "Update Found" ignoring case; otherwise only the
 * icon and the flag change.
 */
package app.update;

import android.graphics.Color;
import android.view.View;

import com.drasator.shareall.R;

import app.util.AppUtils;

import java.util.Collections;

public class DateSortClickListener implements View.OnClickListener {

        public DateSortClickListener(AppListFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View view) {
   
            AppUtils.setDrawableFromResource(fragment, R.drawable.sort_icon_up, fragment.nameImg);
            AppUtils.setDrawableFromResource(fragment, R.drawable.sort_icon_up, fragment.sizeImg);
            fragment. dateText.setTextColor(Color.parseColor("#17d7ef"));
            fragment. nameText.setTextColor(Color.parseColor("#ffffff"));
            fragment. sizeText.setTextColor(Color.parseColor("#ffffff"));

          // dateAscending starts false, so the first click shows the ascending icon and sorts with
          // InstallTimeDescComparator. The flag is flipped after the try, so it toggles even when
          // sorting threw.
          if (fragment.dateAscending) {
            try {
                fragment.dateImg.setImageDrawable(fragment.getResources().getDrawable(R.drawable.icon_sort_des));
              // A null value throws here; the exception is printed and the icon set just before
              // stays.
              if (AppListFragment.getValue(fragment).equalsIgnoreCase("Update Found")) {
                System.out.println("inside date asc");
                Collections.sort(AppListFragment.getApps(fragment), new InstallTimeAscComparator(DateSortClickListener.this));
                // replaceItems gets the same list that was just sorted in place.
                AppListFragment.getAdapter(fragment).replaceItems(AppListFragment.getApps(fragment));
              }
            } catch (Exception e) {
              e.printStackTrace();
            }
  
            fragment.dateAscending = false;
  
          } else {
            try {
                fragment. dateImg.setImageDrawable(fragment.getResources().getDrawable(R.drawable.icon_sort_asc));
              if (AppListFragment.getValue(fragment).equalsIgnoreCase("Update Found")) {
                Collections.sort(AppListFragment.getApps(fragment), new InstallTimeDescComparator(DateSortClickListener.this));
                AppListFragment.getAdapter(fragment).replaceItems(AppListFragment.getApps(fragment));
              }
            } catch (Exception e) {
              e.printStackTrace();
            }
          
            fragment.dateAscending = true;
          }
     
     
        }

          private final AppListFragment fragment;

    }
