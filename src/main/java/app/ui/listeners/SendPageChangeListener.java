/*
 * Reacts to ViewPager page selection in SendActivity. It records the selected category through
 * trackCategoryFrom, looks up the page's fragment in the pager adapter, and refreshes image or
 * video pickers. Scroll callbacks are ignored.
 */
package app.ui.listeners;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.drasator.shareall.activity.SendActivity;

import app.filebrowser.fragment.ImagePickerFragment;
import app.filebrowser.fragment.VideosFragment;

public class SendPageChangeListener implements ViewPager.OnPageChangeListener {
    private final SendActivity activity;

    public SendPageChangeListener(SendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        SendActivity.trackCategoryFrom(activity, i);
        // The position indexes the adapter's fragments list directly, so it must match the pager's
        // page order.
        Fragment selectedFragment = SendActivity.getPagerAdapter(activity).fragments.get(i);
        // Other fragment types get no refresh call.
        if (selectedFragment instanceof ImagePickerFragment) {
            ImagePickerFragment imagePickerFragment = (ImagePickerFragment) selectedFragment;
            imagePickerFragment.switchFragment(false);
        } else if (selectedFragment instanceof VideosFragment) {
            VideosFragment videosFragment = (VideosFragment) selectedFragment;
            videosFragment.refreshCurrentTab(false);
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
