/*
 * Runnable that, when run, asks the ad manager to show its cached full-screen ads and passes on
 * the completion callback.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import app.listener.CompletionListener;

public class DelayedShowTask implements Runnable {

    private final Context context;
    private final AdManager adManager;
    private final CompletionListener callback;

    public DelayedShowTask(AdManager adManager, Context context, CompletionListener completionListener) {
        this.adManager = adManager;
        this.context = context;
        this.callback = completionListener;
    }

    @Override
    public void run() {
        // The stored context must be an Activity, or this cast throws.
        adManager.showCachedFullAds((Activity) context, this.callback);
    }
}
