/*
 * Closes the held MoreActivity on each click by calling finish, with no ad call, analytics or
 * navigation to another screen.
 */
package app.ui.listeners;

import android.view.View;

import com.drasator.shareall.activity.MoreActivity;

public class MoreFinishListener implements View.OnClickListener {
    private final MoreActivity activity;

    public MoreFinishListener(MoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
