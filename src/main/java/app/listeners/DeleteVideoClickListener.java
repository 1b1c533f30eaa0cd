/*
 * Pauses the video and then opens the delete dialog screen over the video activity.
 */
package app.listeners;

import android.view.View;

import com.telnevia.activity.ShowAdsDialogDelete;
import com.telnevia.activity.SocialMediaVideoActivity;

public class DeleteVideoClickListener implements View.OnClickListener {

    public final SocialMediaVideoActivity activity;

    public DeleteVideoClickListener(SocialMediaVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Pausing first keeps the video from playing on behind the dialog.
        activity.videoLayout.pause();
        ShowAdsDialogDelete.start(activity);
    }
}
