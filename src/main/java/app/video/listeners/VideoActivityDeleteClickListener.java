/*
 * Handles a delete click. It pauses playback, opens ChatMessageDeleteActivity with file_type
 * "videoactivity", and sets the running preference to false. That same tag is the event
 * VideoDeleteReceiver acts on.
 */
package app.video.listeners;

import android.content.Intent;
import android.view.View;

import com.telnevia.customprompt.ChatMessageDeleteActivity;
import com.telnevia.whatsappstatus.video.VideoActivity;

public class VideoActivityDeleteClickListener implements View.OnClickListener {

    public final VideoActivity activity;

    public VideoActivityDeleteClickListener(VideoActivity videoActivity) {
        activity = videoActivity;
    }

    @Override
    public void onClick(View view) {
        System.out.println("my uri is here delete " + activity.videoUri);
        // Playback is paused before the prompt opens over the video.
        activity.videoLayout.pause();
        Intent intent2 = new Intent(activity, ChatMessageDeleteActivity.class);
        intent2.putExtra("file_type", "videoactivity");
        activity.startActivity(intent2);
        activity.appPreferences.setRunning(false);
    }
}
