/*
 * Asks the user to confirm posting the image as a story. A click builds an alert dialog with the
 * share title and message strings. Its yes button runs WhatsAppShareClickListener and its no
 * button runs ShareDialogCancelListener.
 */
package app.story;

import android.view.View;

import com.drasator.shareall.R;

import androidx.appcompat.app.AlertDialog;

public class ShareConfirmClickListener implements View.OnClickListener {
    public final SingleStoryImageActivity singleImageActivity;

    public ShareConfirmClickListener(SingleStoryImageActivity singleStoryImageActivity) {
        this.singleImageActivity = singleStoryImageActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.singleImageActivity);
        String string = this.singleImageActivity.getResources().getString(R.string.share);
        builder.setTitle(string);
        String string2 = this.singleImageActivity.getResources().getString(R.string.story_post_msg);
        builder.setMessage(string2);
        // The listener passes itself, so the yes handler reaches singleImageActivity and its
        // filePath through this object's public field.
        builder.setPositiveButton(this.singleImageActivity.getResources().getString(R.string.yes), new WhatsAppShareClickListener(this));
        builder.setNegativeButton(this.singleImageActivity.getResources().getString(R.string.no), new ShareDialogCancelListener(this));
        builder.create().show();
    }
}
