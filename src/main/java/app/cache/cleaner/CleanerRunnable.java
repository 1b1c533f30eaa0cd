/*
 * Fetches the fragment's cleaner service when run, not when built, and starts a cache scan on it.
 */
package app.cache.cleaner;

import com.drasator.shareall.cachecleaner.fragment.CleanerFragment;

public class CleanerRunnable implements Runnable {
    public final CleanerFragment fragment;

    public CleanerRunnable(CleanerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        CleanerFragment.getCleanerService(fragment).scanCache();
    }
}
