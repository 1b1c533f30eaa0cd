/*
 * Click handler for delete-all. It copies the adapter's selected count into the activity. It then
 * asks for confirmation when anything is selected, or shows a "select images" toast otherwise.
 */
package app.duplicate;

import android.view.View;
import android.widget.Toast;

import com.drasator.shareall.R;
import com.drasator.shareall.imagefinder.DuplicateImageActivity;

public class DeleteAllListener implements View.OnClickListener {
    public final DuplicateImageActivity activity;

    public DeleteAllListener(DuplicateImageActivity duplicateImageActivity) {
        activity = duplicateImageActivity;
    }

    @Override
    public void onClick(View view) {
        // Any exception is only printed, and the click then does nothing further.
        try {
            // This is stored before the dialog so that DeleteFinishedTask can later put the number
            // into its notification.
            activity.selectedCount = DuplicateImageActivity.getAdapter(activity).selectedCount;
            if (DuplicateImageActivity.getAdapter(activity).selectedCount > 0) {
                activity.showDeleteConfirm(DuplicateImageActivity.getAdapter(activity).selectedCount, new DeleteAllConfirmListener(this));
                return;
            }

            Toast.makeText(this.activity, activity.getString(R.string.select_images), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
