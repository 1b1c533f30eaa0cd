/*
 * Maps gestures from SwipeTouchListener onto the showcase. A left swipe goes to the previous
 * story, a right swipe goes to the next, and up or down swipes hide ll_parent. A tap toggles
 * pause, with the pause state read and written through the activity's isPaused and setPaused.
 */
package app.story;

import android.view.View;

import app.swipe.SwipeTouchListener;
import com.telnevia.whatsappstatus.activity.StoryShowCaseActivity;

public class StoryShowCaseGestureListener extends SwipeTouchListener {
    public final StoryShowCaseActivity activity;

    public StoryShowCaseGestureListener(StoryShowCaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void swipeDown() {
        // called when a swipe is performed from up to down
        activity.ll_parent.setVisibility(View.GONE);
    }

    @Override
    public void swipeLeft() {
        System.out.println("i m herer f0r n touched19998 gfhghjfsd left");
        StoryShowCaseActivity.showPreviousStory(activity);
    }

    @Override
    public void onTap() {
        System.out.println("i m herer f0r n touched19998 is open");
        // called on click event
        try {
            // When not paused, the tap pauses the view, hides ll_parent and records paused. When
            // paused, it resumes the view and records not paused. In both cases ll_parent ends up
            // hidden after the branch.
            if (!StoryShowCaseActivity.isPaused(activity)) {
                System.out.println("i m herer f0r n touched19998");
                activity.spv.pause();
                activity.ll_parent.setVisibility(View.GONE);
                StoryShowCaseActivity.setPaused(activity, true);
            } else {
                System.out.println("i m herer f0r n touched199982");
                activity.spv.resume();
                StoryShowCaseActivity.setPaused(activity, false);
            }
            activity.ll_parent.setVisibility(View.GONE);
        } catch (Exception e) {
        }

    }

    @Override
    public void swipeRight() {
        System.out.println("i m herer f0r n touched19998 gfhghjfsd right");
        StoryShowCaseActivity.showNextStory(activity);
    }

    @Override
    public void swipeUp() {
        // called when a swipe is performed from down to up
        activity.ll_parent.setVisibility(View.GONE);
    }
}
