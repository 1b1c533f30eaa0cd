/*
 * Starts the clean only when the activity reports accessibility as on, and disables the button
 * before the clean begins; otherwise it asks the user to turn accessibility on.
 */
package app.junk.ui;

import android.view.View;

import com.drasator.shareall.cleanexpert.ui.JunkCleanActivity;

public class CleanButtonListener implements View.OnClickListener {
    public final JunkCleanActivity activity;

    public CleanButtonListener(JunkCleanActivity junkCleanActivity) {
        activity = junkCleanActivity;
    }

    @Override
    public void onClick(View view) {
        if (JunkCleanActivity.isAccessibilityOn(activity)) {
            JunkCleanActivity.getCleanButton(activity).setEnabled(false);
            JunkCleanActivity.startClean(activity);
            return;
        }
        JunkCleanActivity.requestAccessibility(activity);
    }
}
