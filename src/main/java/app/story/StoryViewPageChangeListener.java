package app.story;

import androidx.viewpager.widget.ViewPager;

import com.telnevia.whatsappstatus.activity.StoryViewActivity;

/**
 * On each call to onPageScrolled, the reversed flag is true only when position is 1 and false for
 * any other position. onPageSelected and onPageScrollStateChanged do nothing.
 */
public class StoryViewPageChangeListener implements ViewPager.OnPageChangeListener {
    public final StoryViewActivity activity;

    public StoryViewPageChangeListener(StoryViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        System.out.println("onscrool 1 gfhafHga " + position);
        if (position == 1) {
            StoryViewActivity.setReversed(activity, true);
        } else {
            StoryViewActivity.setReversed(activity, false);
        }
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
