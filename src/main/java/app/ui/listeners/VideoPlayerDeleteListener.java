/*
 * Handles the video player's delete button. It logs the current video URI, pauses playback, then
 * asks the activity to carry out the deletion.
 */
package app.ui.listeners;

import android.view.View;

import com.drasator.shareall.activity.VideoPlayer;

import app.util.AppUtils;

public class VideoPlayerDeleteListener implements View.OnClickListener 
{
    public final VideoPlayer activity;

    public VideoPlayerDeleteListener(VideoPlayer videoPlayer) {
        this.activity = videoPlayer;
    }

    @Override
    public void onClick(View view) {
        System.out.println(AppUtils.newStringBuilder("my uri is here delete ").append(VideoPlayer.getVideoUri(activity)).toString());
        // Pausing first stops the video from playing while the delete request is handled.
        activity.videoLayout.pause();
        VideoPlayer.requestDelete(activity);
    }
}
