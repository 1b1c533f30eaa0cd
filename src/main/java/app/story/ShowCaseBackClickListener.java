/*
 * Click handler that moves the showcase back one story by calling the activity's
 * showPreviousStory. The swipe-left gesture handler makes the same call.
 */
package app.story;

import android.view.View;

import com.telnevia.whatsappstatus.activity.StoryShowCaseActivity;

public class ShowCaseBackClickListener implements View.OnClickListener {
    public final StoryShowCaseActivity activity;

    public ShowCaseBackClickListener(StoryShowCaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        StoryShowCaseActivity.showPreviousStory(activity);
    }
}
