/*
 * Click handler that only pauses the activity's story progress view. The touch and tap handlers do
 * the resuming.
 */
package app.story;

import android.view.View;

import com.telnevia.whatsappstatus.activity.StoryShowCaseActivity;

public class ShowCasePauseClickListener implements View.OnClickListener {
    public final StoryShowCaseActivity activity;

    public ShowCasePauseClickListener(StoryShowCaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.spv.pause();
    }
}
