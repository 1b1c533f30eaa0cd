/*
 * Click handler for delete-selected. It behaves like DeleteAllListener: it copies the adapter's
 * selected count into the activity and confirms when that count is above zero. It also requests a
 * full-screen ad right after the dialog is shown.
 */
package app.duplicate;

import android.view.View;
import android.widget.Toast;

import com.drasator.shareall.R;
import com.drasator.shareall.imagefinder.DuplicateImageActivity;

import app.ads.AdManager;

public class DeleteSelectedListener implements View.OnClickListener {
    public final DuplicateImageActivity activity;

    public DeleteSelectedListener(DuplicateImageActivity duplicateImageActivity) {
        activity = duplicateImageActivity;
    }

    @Override
    public void onClick(View view) {
        try {
            activity.selectedCount = DuplicateImageActivity.getAdapter(activity).selectedCount;
            if (DuplicateImageActivity.getAdapter(activity).selectedCount > 0) {
                activity.showDeleteConfirm(DuplicateImageActivity.getAdapter(activity).selectedCount, new DeleteSelectedConfirmListener(this));
                // Reached only when something is selected; with nothing selected, only the toast
                // appears.
                AdManager.getInstance().showFullAds(this.activity, false);
                return;
            }

            Toast.makeText(this.activity, activity.getString(R.string.select_images), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
