/*
 * Runs on a java.util.Timer thread and only posts a PermissionToggleTask to the activity's
 * Handler, so the switch is changed on that Handler's thread.
 */
package app.permission.ui;

import com.drasator.shareall.permissionpromp.PermissionActivity;

import java.util.TimerTask;

public class PermissionTimerTask extends TimerTask {
   public final PermissionActivity activity;

    public PermissionTimerTask(PermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        PermissionActivity.getHandler(this.activity).post(new PermissionToggleTask(this));
    }
}
