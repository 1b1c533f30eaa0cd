/*
 * Dialog button handler for VideoPlayer that cancels the dialog and then calls start on the
 * activity's videoLayout.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.drasator.shareall.activity.VideoPlayer;

public class VideoPlayerCancelListener implements DialogInterface.OnClickListener {

    private final VideoPlayer activity;

    public VideoPlayerCancelListener(VideoPlayer activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
        activity.videoLayout.start();
    }
}
