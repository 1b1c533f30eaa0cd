/*
 * The held activity is a NotificationStoryActivity, and the only action is a call to its static
 * advanceStory.
 */
package app.story;

import android.view.View;

import com.telnevia.whatsappstatus.activity.NotificationStoryActivity;

public class StoryActivityNextClickListener implements View.OnClickListener {
    public final NotificationStoryActivity activity;

    public StoryActivityNextClickListener(NotificationStoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        com.telnevia.whatsappstatus.activity.NotificationStoryActivity.advanceStory(activity);
    }
}
