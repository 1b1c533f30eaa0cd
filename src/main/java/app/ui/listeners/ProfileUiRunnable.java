package app.ui.listeners;

import com.drasator.shareall.activity.ProfileActivity;

public class ProfileUiRunnable implements Runnable {
    private final ProfileDelayRunnable outer;

    public ProfileUiRunnable(ProfileDelayRunnable outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        // Runs on the UI thread, posted by ProfileDelayRunnable after its 100 ms delay.
        ProfileActivity.showFirstAvatarRow(outer.activity);
    }
}
