/*
 * Flips the activity's sb switch each time it runs, so repeated timer runs make it alternate off
 * and on. Only the off-to-on step also plays the shake animation on the hand image.
 */
package app.permission.ui;

import com.drasator.shareall.permissionpromp.PermissionActivity;

public class PermissionToggleTask implements Runnable {
    public final PermissionTimerTask timerTask;

    public PermissionToggleTask(PermissionTimerTask timerTask) {
        this.timerTask = timerTask;
    }

    @Override
    public void run() {
        if (this.timerTask.activity.sb.isChecked()) {
            this.timerTask.activity.sb.setChecked(false);
        } else if (!this.timerTask.activity.sb.isChecked()) {
            this.timerTask.activity.sb.setChecked(true);
            PermissionActivity.getHandImage(this.timerTask.activity).startAnimation(PermissionActivity.getShakeAnimation(this.timerTask.activity));
        }
    }
}
