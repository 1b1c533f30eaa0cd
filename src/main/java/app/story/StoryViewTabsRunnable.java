/*
 * When run, links the activity's tab layout to its view pager with setupWithViewPager, so the tabs
 * follow the pager's pages and selection.
 */
package app.story;

import com.telnevia.whatsappstatus.activity.StoryViewActivity;

public class StoryViewTabsRunnable implements Runnable {
    public final StoryViewActivity activity;

    public StoryViewTabsRunnable(StoryViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Attach the tabs to the view pager.
        activity.tabs.setupWithViewPager(activity.pager);
    }
}
