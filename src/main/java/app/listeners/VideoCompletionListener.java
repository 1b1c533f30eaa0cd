/*
 * Playback completion callback that only prints a line. It stores no activity and changes no
 * player or screen state.
 */
package app.listeners;

import android.media.MediaPlayer;

import com.telnevia.activity.SocialMediaVideoActivity;

public class VideoCompletionListener implements MediaPlayer.OnCompletionListener {

    public VideoCompletionListener(SocialMediaVideoActivity activity) {
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        System.out.println("on completion done");
    }
}
