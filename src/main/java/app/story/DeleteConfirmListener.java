/*
 * Handles the yes button of the delete dialog. It rebuilds the activity's path from its data field
 * and asks AnalyticsHelper.deleteFromStore to remove the entry through the content resolver. On
 * success it deletes the file itself, shows a toast and closes the activity.
 */
package app.story;

import android.content.DialogInterface;
import android.widget.Toast;

import com.drasator.shareall.R;

import java.io.File;

import analytics.util.AnalyticsHelper;

public class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final SingleStoryImageActivity singleImageActivity;

    public DeleteConfirmListener(SingleStoryImageActivity singleStoryImageActivity) {
        this.singleImageActivity = singleStoryImageActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i) {
        // Both path and the File given to deleteFromStore come from the same data string, so the
        // store entry and the file deleted below name the same path.
        this.singleImageActivity.path = new File(SingleStoryImageActivity.getData(this.singleImageActivity));
        // The file is deleted, the toast is shown and the activity is closed only when
        // deleteFromStore returns true; otherwise nothing happens.
        if (AnalyticsHelper.deleteFromStore(this.singleImageActivity.getContentResolver(), new File(SingleStoryImageActivity.getData(this.singleImageActivity)))) {
            this.singleImageActivity.path.delete();
            SingleStoryImageActivity singleStoryImageActivity = this.singleImageActivity;
            Toast.makeText(singleStoryImageActivity, singleStoryImageActivity.getResources().getString(R.string.image_delete), Toast.LENGTH_SHORT).show();
            this.singleImageActivity.finish();
        }
    }
}
