/*
 * Closes the ImagePriview activity when the attached view is clicked, by finishing it, which
 * returns the user to the previous screen in the task.
 */
package app.ui.listeners;

import android.view.View;

import com.drasator.shareall.activity.ImagePriview;

public class ImagePreviewCloseListener implements View.OnClickListener {
    public final ImagePriview activity;

    public ImagePreviewCloseListener(ImagePriview activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
