/*
 * Handles a share click by asking for confirmation first. It builds an AlertDialog from the share
 * title and story-post message resources. The yes button goes to ShareWhatsAppClickListener and
 * the no button to ShareDialogCancelListener, and each is given this listener so it can reach the
 * activity.
 */
package app.video.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.telnevia.activity.SocialMediaVideoActivity;
import com.drasator.shareall.R;

public class GalleryShareClickListener implements View.OnClickListener {

    public final SocialMediaVideoActivity activity;

    public GalleryShareClickListener(SocialMediaVideoActivity galleryVideoPlayer) {
        activity = galleryVideoPlayer;
    }

    @Override
    public void onClick(View view) {
        // The dialog is created and shown in one chain, and no reference to it is kept.
        new AlertDialog.Builder(activity)
                .setTitle(activity.getResources().getString(R.string.share))
                .setMessage(activity.getResources().getString(R.string.story_post_msg))
                .setPositiveButton(activity.getResources().getString(R.string.yes), new ShareWhatsAppClickListener(GalleryShareClickListener.this))
                .setNegativeButton(activity.getResources().getString(R.string.no), new ShareDialogCancelListener(GalleryShareClickListener.this)).create().show();

    }
}
