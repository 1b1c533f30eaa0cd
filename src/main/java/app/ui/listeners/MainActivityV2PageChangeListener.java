/*
 * Refreshes the page the user lands on in MainActivityV2's pager. The selected position indexes
 * the adapter's fragments list, and image picker and video pages each get a refresh call with
 * false. Scroll events are ignored.
 */
package app.ui.listeners;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.filebrowser.fragment.ImagePickerFragment;
import app.filebrowser.fragment.VideosFragment;

import com.drasator.shareall.activity.MainActivityV2;

public class MainActivityV2PageChangeListener implements ViewPager.OnPageChangeListener 
{
    public final MainActivityV2 activity;

    public MainActivityV2PageChangeListener(MainActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {

        // position must be a valid index into fragments, and the list order must match the pager's
        // page order for the right fragment to be refreshed.
        Fragment fragment = MainActivityV2.getPagerAdapter(activity).fragments.get(position);
        // Only ImagePickerFragment and VideosFragment pages react; fragments of any other type are
        // left untouched.
        if (fragment instanceof ImagePickerFragment) {
            final ImagePickerFragment myFragment = (ImagePickerFragment) fragment;
            myFragment.switchFragment(false);

        } else if (fragment instanceof VideosFragment) {
            final VideosFragment myFragment = (VideosFragment) fragment;
            myFragment.refreshCurrentTab(false);
        }

    }

    @Override
    public void onPageScrolled(int position, float v, int i1) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
