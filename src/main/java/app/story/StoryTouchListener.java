/*
 * Pauses the notification story's progress view on every touch event except ACTION_UP, which
 * resumes it and shows ll_parent. The logic matches the showcase touch listener.
 */
package app.story;

import android.view.MotionEvent;
import android.view.View;

import com.telnevia.whatsappstatus.activity.NotificationStoryActivity;

public class StoryTouchListener implements View.OnTouchListener {
    public final NotificationStoryActivity activity;

    public StoryTouchListener(NotificationStoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        System.out.println("my touuch count " + event.getAction());
        System.out.println("my touuch count1212 " + event.getX());

        if (event.getAction() == MotionEvent.ACTION_UP) {
            activity.spv.resume();
            activity.ll_parent.setVisibility(View.VISIBLE);
        } else {
            activity.spv.pause();
        }
        // Returning false leaves the event unconsumed, so the view's other touch handling still
        // runs.
        return false;
    }
}
