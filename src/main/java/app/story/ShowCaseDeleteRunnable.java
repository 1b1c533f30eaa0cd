/*
 * When run, hides the activity's ad view and then deletes the current story through the activity's
 * static deleteStory routine, in that order.
 */
package app.story;

import com.telnevia.whatsappstatus.activity.StoryShowCaseActivity;

public class ShowCaseDeleteRunnable implements Runnable {
    public final StoryShowCaseActivity activity;

    public ShowCaseDeleteRunnable(StoryShowCaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Hide the ad view
        activity.adsView.setVisibility(android.view.View.GONE);
        StoryShowCaseActivity.deleteStory(activity);
    }
}
