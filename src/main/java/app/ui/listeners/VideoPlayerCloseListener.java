/*
 * Closes the video player screen by finishing its activity when the bound view is clicked.
 */
package app.ui.listeners;

import android.view.View;

import com.drasator.shareall.activity.VideoPlayer;

public class VideoPlayerCloseListener implements View.OnClickListener 
{
    public final VideoPlayer activity;

    public VideoPlayerCloseListener(VideoPlayer videoPlayer) {
        this.activity = videoPlayer;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
