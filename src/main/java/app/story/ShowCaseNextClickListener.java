/*
 * Click handler that advances the showcase by calling the activity's showNextStory. The
 * swipe-right gesture handler makes the same call.
 */
package app.story;

import android.view.View;

import com.telnevia.whatsappstatus.activity.StoryShowCaseActivity;

public class ShowCaseNextClickListener implements View.OnClickListener {
    public final StoryShowCaseActivity activity;

    public ShowCaseNextClickListener(StoryShowCaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        StoryShowCaseActivity.showNextStory(activity);
    }
}
