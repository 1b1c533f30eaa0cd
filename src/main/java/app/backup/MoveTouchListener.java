/*
 * Consumes only ACTION_MOVE touch events and returns false for every other action, so the view
 * still handles those.
 */
package app.backup;

import android.view.MotionEvent;
import android.view.View;

public class MoveTouchListener implements View.OnTouchListener {
    public MoveTouchListener(BackupFragment fragment) {}

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return event.getAction() == MotionEvent.ACTION_MOVE;
    }
}
