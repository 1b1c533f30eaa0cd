/*
 * Ends the cleaning screen: it finishes the hosting activity, logs the cleaned byte count and
 * posts a notification whose text joins a localized prefix with the formatted cache size.
 */
package app.cache.cleaner;

import app.promo.click.NotificationHelper;

import com.drasator.shareall.R;
import com.drasator.shareall.cachecleaner.fragment.CleanerFragment;

import analytics.util.AnalyticsHelper;

public class CleanerFinishRunnable implements Runnable {
    public final CleanerFragment fragment;

    public CleanerFinishRunnable(CleanerFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void run() {
        fragment.getActivity().finish();
        System.out.println(new StringBuilder().append("CleanerFragment.run ").append(CleanerFragment.getCacheBytes(fragment)).toString());
        // This runs after finish(), which only asks the activity to close, so getActivity() here
        // still returns it.
        new NotificationHelper().showNotification(fragment.getActivity(), "ccleaner", fragment.getString(R.string.cache_cleaned), fragment.getString(R.string.cache_clean_by) + AnalyticsHelper.formatSize(CleanerFragment.getCacheBytes(fragment)), true);
    }
}
