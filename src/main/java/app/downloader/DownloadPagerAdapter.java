/*
 * Supplies two fixed pages for a ViewPager: a download fragment at position 0 and a folder browser
 * at position 1. Both fragments are created once in the constructor, and getItem hands back those
 * same instances on every call; titles come from a parallel array indexed by position.
 */
package app.downloader;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.telnevia.fragment.DownloadFragment;

import app.filebrowser.fragment.FolderFragment;

public class DownloadPagerAdapter
        extends FragmentPagerAdapter {

    public int pageCount;
    public String[] titles = new String[] { "Download", "Explorer" };
    public DownloadFragment downloadFragment;
    public FolderFragment explorerFragment;

    public DownloadPagerAdapter(FragmentManager fm, int pageCount) {
        // The second argument of this super constructor is the adapter's behavior flag, so the
        // same number serves as both that flag and the page count.
        super(fm, pageCount);
        this.pageCount = pageCount;

        downloadFragment = new DownloadFragment();
        explorerFragment = new FolderFragment();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return downloadFragment;
            case 1:
                return explorerFragment;
        }

        // Any position other than 0 or 1 falls back to the download fragment.
        return downloadFragment;
    }
}
