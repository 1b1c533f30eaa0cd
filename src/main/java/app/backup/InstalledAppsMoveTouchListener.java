package app.backup;

import android.view.MotionEvent;
import android.view.View;

public class InstalledAppsMoveTouchListener implements View.OnTouchListener {
  public InstalledAppsMoveTouchListener(InstalledAppsFragment frag) {
  }

  @Override
  public boolean onTouch(View view, MotionEvent motionEvent) {
    int action = motionEvent.getAction();
    // Only moves are consumed; taps and releases pass through.
    return action == MotionEvent.ACTION_MOVE;
  }
}
