/*
 * Runnable that first moves the StoryViewActivity pager to page index 1 and then binds the tabs to
 * the pager, so the tabs are built with that page already selected.
 */
package app.story;

import com.telnevia.whatsappstatus.activity.StoryViewActivity;

public class StoryTabsSetupTask implements Runnable {
    public final StoryViewActivity storyViewActivity;

    public StoryTabsSetupTask(StoryViewActivity storyViewActivity) {
        this.storyViewActivity = storyViewActivity;
    }

    @Override // java.lang.Runnable
    public void run() {
        System.out.println("my tab time");
        this.storyViewActivity.pager.setCurrentItem(1);
        StoryViewActivity storyViewActivity = this.storyViewActivity;
        storyViewActivity.tabs.setupWithViewPager(storyViewActivity.pager);
    }
}
