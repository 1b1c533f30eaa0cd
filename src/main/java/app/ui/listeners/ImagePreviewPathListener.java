/*
 * On a click, fetches the activity's file path through ImagePriview.getFilePath and hands it
 * straight to ImagePriview.promptDelete.
 */
package app.ui.listeners;

import android.view.View;

import com.drasator.shareall.activity.ImagePriview;

public class ImagePreviewPathListener implements View.OnClickListener {
    public final ImagePriview activity;

    public ImagePreviewPathListener(ImagePriview activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ImagePriview.promptDelete(activity, ImagePriview.getFilePath(activity));
    }
}
