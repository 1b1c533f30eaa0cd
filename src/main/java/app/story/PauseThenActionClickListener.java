/*
 * On click, pauses the activity's story progress view and then calls the activity's static
 * save-story routine, so saving starts with the animation already stopped.
 */
package app.story;

import android.view.View;

import com.telnevia.whatsappstatus.activity.NotificationStoryActivity;

public class PauseThenActionClickListener implements View.OnClickListener {
    public final NotificationStoryActivity activity;

    public PauseThenActionClickListener(NotificationStoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Pause the story animation before running the action.
        activity.spv.pause();
        // The fully qualified name resolves to the same class that is imported above.
        com.telnevia.whatsappstatus.activity.NotificationStoryActivity.callSaveStory(activity);
    }
}
