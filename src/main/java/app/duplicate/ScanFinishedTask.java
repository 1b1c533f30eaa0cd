/*
 * Runnable that ends the scanning state of the screen. It shows the scanned count and formatted
 * size, and switches the adapter to auto mode so the totals get computed. It hides the progress
 * bar and shows the empty view when the adapter's count is zero.
 */
package app.duplicate;

import android.view.View;

import com.drasator.shareall.R;
import com.drasator.shareall.imagefinder.DuplicateImageActivity;

import analytics.util.AnalyticsHelper;

public class ScanFinishedTask implements Runnable {
    public final DuplicateImageActivity activity;
    public final int count;
    public final long totalSize;

    public ScanFinishedTask(DuplicateImageActivity duplicateImageActivity, int i, long j) {
        activity = duplicateImageActivity;
        count = i;
        totalSize = j;
    }

    @Override
    public void run() {
        DuplicateImageActivity.getMessageView(activity).setText(String.valueOf(count) + " (" + AnalyticsHelper.formatSize(totalSize).toString() + ") " + activity.getString(R.string.image_scanned));
        // Auto mode makes the largest photo of each group its reference, and selects the rest.
        DuplicateImageActivity.getAdapter(activity).setAutoSelect(true);
        activity.findViewById(R.id.progressBar).setVisibility(View.GONE);
        if (DuplicateImageActivity.getAdapter(activity).count == 0) {
            DuplicateImageActivity.showNoData(activity);
        }
    }
}
