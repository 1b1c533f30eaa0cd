/*
 * Runnable that binds the StoryViewActivity's tabs to its pager with setupWithViewPager when run,
 * so the tab strip follows the pager's pages and selection.
 */
package app.story;

import com.telnevia.whatsappstatus.activity.StoryViewActivity;

public class StoryTabsAttachTask implements Runnable {
    public final StoryViewActivity storyViewActivity;

    public StoryTabsAttachTask(StoryViewActivity storyViewActivity) {
        this.storyViewActivity = storyViewActivity;
    }

    @Override // java.lang.Runnable
    public void run() {
        System.out.println("my tab time");
        StoryViewActivity storyViewActivity = this.storyViewActivity;
        storyViewActivity.tabs.setupWithViewPager(storyViewActivity.pager);
    }
}
