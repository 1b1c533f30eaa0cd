/*
 * Supplies a two-page tab pager: page 0 holds image statuses and page 1 holds video statuses, each
 * with a fixed title. Both fragments are created once in the constructor, and the same instances
 * are returned every time getItem asks for a page.
 */
package app.story.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.gallery.ui.ImageStatusFragment;
import app.gallery.ui.VideoStatusFragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class StoryPagerAdapter extends FragmentPagerAdapter {

    public ImageStatusFragment imageStoriesFragment;
    public VideoStatusFragment videoStoriesFragment;
    public StoryPagerAdapter(FragmentManager fm,Context context) {
        super(fm, 0);

        imageStoriesFragment = new ImageStatusFragment();
        videoStoriesFragment= new VideoStatusFragment();

    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return imageStoriesFragment;
        }
        if (position == 1) {
            return videoStoriesFragment;
        }
        // Positions other than 0 and 1 get null; getCount keeps the pager within those two.
        return null;
    }

    @Override
    public int getCount() {
        return 2;
    }
    @Override
    public CharSequence getPageTitle(int position) {
        CharSequence tabTitles = "";
            if (position == 0) {
                return "Image Stories";
            } else if (position == 1) {
                return "Video Stories";
            }
        return tabTitles;
    }

}
