/*
 * Touch handler that pauses the progress view on every event except ACTION_UP, which resumes it
 * and shows ll_parent. Pressing and holding therefore keeps the story still.
 */
package app.story;

import android.view.MotionEvent;
import android.view.View;

import com.telnevia.whatsappstatus.activity.StoryShowCaseActivity;

public class ShowCaseTouchListener implements View.OnTouchListener {
    public final StoryShowCaseActivity activity;

    public ShowCaseTouchListener(StoryShowCaseActivity activity) {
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
        // Returning false leaves the event unconsumed, so other handlers on the view still receive
        // it.
        return false;
    }
}
