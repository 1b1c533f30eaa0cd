/*
 * Click handler that moves the NotificationStoryActivity it was built with back one story, by
 * calling the activity's static showPreviousStory.
 */
package app.story;

import android.view.View;

import com.telnevia.whatsappstatus.activity.NotificationStoryActivity;

public class NotificationStoryPreviousClickListener implements View.OnClickListener {

    public final NotificationStoryActivity activity;

    public NotificationStoryPreviousClickListener(NotificationStoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NotificationStoryActivity.showPreviousStory(activity);
    }

}
