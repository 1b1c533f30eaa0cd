/*
 * When run, hides the ad view and then moves to the next story through the activity's
 * skipToNextStory, so the ad is hidden before the story changes.
 */
package app.story;

import android.view.View;

import com.telnevia.whatsappstatus.activity.StoryShowCaseActivity;

public class ShowCaseNextStoryRunnable implements Runnable {
    public final StoryShowCaseActivity activity;

    public ShowCaseNextStoryRunnable(StoryShowCaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.adsView.setVisibility(View.GONE);

        StoryShowCaseActivity.skipToNextStory(activity);
    }
}
