package core.screen;

import app.ui.AdsLoadingActivity;

/**
 * Closes the ads loading screen once its delay has passed.
 */
public class AdsTimeoutRunnable implements Runnable {
    public final AdsLoadingActivity activity;

    public AdsTimeoutRunnable(AdsLoadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }
}
