/*
 * Pauses the story progress view and then calls the activity's static save routine for the held
 * activity, step for step like the pause-then-action listener.
 */
package app.story;

import android.view.View;

import com.telnevia.whatsappstatus.activity.NotificationStoryActivity;

public class PauseThenSaveClickListener implements View.OnClickListener {
    public final NotificationStoryActivity activity;

    public PauseThenSaveClickListener(NotificationStoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Pause the story animation before running the action.
        activity.spv.pause();
        // The progress view is already paused when saving starts.
        NotificationStoryActivity.callSaveStory(activity);
    }
}
