/*
 * On click, pauses the story view and shows a Yes/No confirmation dialog whose texts come from
 * string resources. The positive button passes this listener to a WhatsAppShareDialogListener,
 * which reads the activity field to share the current image. The negative button's listener only
 * cancels the dialog. Neither button resumes the animation.
 */
package app.story;

import androidx.appcompat.app.AlertDialog;
import android.view.View;

import com.telnevia.whatsappstatus.activity.NotificationStoryActivity;
import com.drasator.shareall.R;

public class ShareConfirmDialogClickListener implements View.OnClickListener {
    /**
     * The positive-button listener reads this field to reach the activity's story files and
     * counter.
     */
    public final NotificationStoryActivity activity;

    public ShareConfirmDialogClickListener(NotificationStoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Pause the story animation.
        activity.spv.pause();

        // Build and show the confirmation dialog.
        AlertDialog.Builder d1 = new AlertDialog.Builder(activity);
        d1.setTitle(activity.getResources().getString(R.string.share));
        d1.setMessage(activity.getResources().getString(R.string.story_post_msg));
        d1.setPositiveButton(
                activity.getResources().getString(R.string.yes),
                new WhatsAppShareDialogListener(this)
        );
        d1.setNegativeButton(
                activity.getResources().getString(R.string.no),
                new DialogCancelListener(this)
        );
        // The dialog is created and shown but not kept, so this class cannot dismiss it later.
        d1.create().show();
    }
}
