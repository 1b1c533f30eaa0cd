/*
 * Turns swipe and tap gestures on the story screen into activity actions: a left swipe goes
 * forward, a right swipe goes back, up and down swipes only hide ll_parent, and a tap toggles
 * pause.
 */
package app.story;

import android.view.View;

import app.swipe.SwipeTouchListener;

import com.telnevia.whatsappstatus.activity.NotificationStoryActivity;

public class NotificationStoryTouchListener extends SwipeTouchListener {

    public final NotificationStoryActivity activity;

    public NotificationStoryTouchListener(NotificationStoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void swipeDown() {
        activity.ll_parent.setVisibility(View.GONE);
    }

    @Override
    public void swipeLeft() {
        System.out.println("i m herer f0r n touched19998 gfhghjfsd left");
        NotificationStoryActivity.advanceStory(activity);
    }

    @Override
    public void onTap() {
        System.out.println("i m herer f0r n touched19998 is open");
        // The paused flag lives in the activity and is read through getStoriesPaused, so there is
        // one shared state; each tap flips it and pauses or resumes spv to match.
        if (!NotificationStoryActivity.getStoriesPaused(activity)) {
            System.out.println("i m herer f0r n touched19998");
            activity.spv.pause();
            activity.ll_parent.setVisibility(View.GONE);
            NotificationStoryActivity.setStoriesPaused(activity, true);
        } else {
            System.out.println("i m herer f0r n touched199982");
            activity.spv.resume();
            NotificationStoryActivity.setStoriesPaused(activity, false);
        }
        // This runs after either branch, so ll_parent ends up hidden whether the tap paused or
        // resumed.
        activity.ll_parent.setVisibility(View.GONE);
    }

    @Override
    public void swipeRight() {
        System.out.println("i m herer f0r n touched19998 gfhghjfsd right");
        NotificationStoryActivity.showPreviousStory(activity);
    }

    @Override
    public void swipeUp() {
        activity.ll_parent.setVisibility(View.GONE);
    }
}
