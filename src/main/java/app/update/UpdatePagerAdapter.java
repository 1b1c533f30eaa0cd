package app.update;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * Pages of SoftwareUpdateActivity: fixed updates first, then tentative (varies) updates.
 */
public class UpdatePagerAdapter extends FragmentStatePagerAdapter {
    public final int pageCount;

    public UpdatePagerAdapter(FragmentManager fragmentManager, int pageCount) {
        super(fragmentManager);
        this.pageCount = pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        return position == 0 ? new DownloadedAppsFragment() : new AppListFragment();
    }

    @Override
    public int getCount() {
        return pageCount;
    }
}
