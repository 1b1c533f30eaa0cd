/*
 * Sleeps 100 ms on whatever thread runs it, then posts a ProfileUiRunnable through runOnUiThread;
 * if interrupted, it only prints the stack trace and nothing is posted.
 */
package app.ui.listeners;

import com.drasator.shareall.activity.ProfileActivity;

public class ProfileDelayRunnable implements Runnable {
    public final ProfileActivity activity;

    public ProfileDelayRunnable(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(100);
            activity.runOnUiThread(new ProfileUiRunnable(this));
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
