/*
 * Moves lists that the activity buffered while a page was hidden into that page's fragment once
 * the user swipes to it. The pager adapter's fragments list is indexed by page, so position 1 is
 * cast to BackupFragment and position 0 to InstalledAppsFragment. Each branch runs only while its
 * activity flag (isSearching or isLoading) is set, and it resets that flag and clears its buffer
 * so a later visit does not apply the same items twice.
 */
package app.ui.listeners;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.drasator.shareall.activity.BackupActivity;

import app.backup.AppInfo;
import app.backup.BackupFragment;
import app.backup.InstalledAppsFragment;

public class BackupPageChangeListener implements ViewPager.OnPageChangeListener {
    public final BackupActivity activity;

    public BackupPageChangeListener(BackupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPx) {
    }

    // Applies the pending list changes to the page that became visible
    @Override
    public void onPageSelected(int position) {
        if (position == 1 && activity.isSearching) {
            BackupFragment backupFragment = (BackupFragment)
                    BackupActivity.getPagerAdapter(activity).fragments.get(position);
            backupFragment.apps.addAll(activity.installedApps);
            backupFragment.sort(backupFragment.apps);

            // Sorting first means indexOf yields each app's final row: apps [B, D] plus pending
            // [C, A] sort to [A, B, C, D], so inserts fire at rows 2 then 0.
            for (AppInfo app : activity.installedApps) {
                backupFragment.adapter.notifyItemInserted(backupFragment.apps.indexOf(app));
            }

            if (backupFragment.apps.size() > 0) {
                backupFragment.emptyView.setVisibility(View.GONE);
            }

            activity.installedApps.clear();
            activity.isSearching = false;
        } else if (position == 0 && activity.isLoading) {
            InstalledAppsFragment installedAppsFragment = (InstalledAppsFragment)
                    BackupActivity.getPagerAdapter(activity).fragments.get(position);
            installedAppsFragment.refresh(activity.backupApps);
            activity.backupApps.clear();
            activity.isLoading = false;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
