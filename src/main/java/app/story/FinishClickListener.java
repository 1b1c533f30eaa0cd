/*
 * Closes the WA_StatusActivityLauncher it was built with, by calling its finish when the view is
 * clicked.
 */
package app.story;

import android.view.View;

import com.telnevia.whatsappstatus.activity.WA_StatusActivityLauncher;

public class FinishClickListener implements View.OnClickListener {
    public final WA_StatusActivityLauncher launcher;

    public FinishClickListener(WA_StatusActivityLauncher launcher) {
        this.launcher = launcher;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.launcher.finish();
    }
}
