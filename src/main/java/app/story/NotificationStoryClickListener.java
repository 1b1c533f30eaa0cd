package app.story;

import android.view.View;

import com.telnevia.whatsappstatus.activity.NotificationStoryActivity;

/**
 * A click steps back one story, the same action as swipeRight in the touch listener.
 */
public class NotificationStoryClickListener implements View.OnClickListener {

    public final NotificationStoryActivity activity;

    public NotificationStoryClickListener(NotificationStoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NotificationStoryActivity.showPreviousStory(activity);
    }

}
