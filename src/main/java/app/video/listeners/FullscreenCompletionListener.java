/*
 * Completion callback for a media player, whose constructor keeps nothing from its layout argument
 * and whose onCompletion takes no action.
 */
package app.video.listeners;

import android.media.MediaPlayer;

import com.github.rtoshiro.view.video.FullscreenVideoLayout;

public class FullscreenCompletionListener implements MediaPlayer.OnCompletionListener {

    public FullscreenCompletionListener(FullscreenVideoLayout fullscreenVideoLayout) {

    }

    @Override
    public void onCompletion(MediaPlayer mp) {

    }
}
