package app.backup;

import android.view.MotionEvent;
import android.view.View;

public class MoveTouchListener2 implements View.OnTouchListener {
  public MoveTouchListener2(InstalledAppsFragment frag) {
  }

  @Override
  public boolean onTouch(View view, MotionEvent motionEvent) {
    int action = motionEvent.getAction();
    // Action 2 is ACTION_MOVE. Only moves are consumed; taps and releases pass through.
    return action == 2;
  }
}
