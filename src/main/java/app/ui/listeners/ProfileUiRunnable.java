/*
 * Runs on the UI thread after ProfileDelayRunnable's delay and calls
 * ProfileActivity.showFirstAvatarRow on the activity that runnable holds.
 */
package app.ui.listeners;

import com.drasator.shareall.activity.ProfileActivity;

public class ProfileUiRunnable implements Runnable {
    private final ProfileDelayRunnable delayRunnable;

    public ProfileUiRunnable(ProfileDelayRunnable delayRunnable) {
        this.delayRunnable = delayRunnable;
    }

    @Override
    public void run() {
        ProfileActivity.showFirstAvatarRow(delayRunnable.activity);
    }
}
