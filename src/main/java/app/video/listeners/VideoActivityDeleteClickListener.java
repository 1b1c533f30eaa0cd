package app.video.listeners;

import android.content.Intent;
import android.view.View;

import com.telnevia.customprompt.ChatMessageDeleteActivity;
import com.telnevia.whatsappstatus.video.VideoActivity;

public class VideoActivityDeleteClickListener implements View.OnClickListener {

    public final VideoActivity outer;

    public VideoActivityDeleteClickListener(VideoActivity videoActivity) {
        outer = videoActivity;
    }

    @Override
    public void onClick(View view) {
        System.out.println("my uri is here delete " + outer.videoUri);
        outer.videoLayout.pause();
        // Deletion itself happens later. The prompt gets file_type videoactivity, the same value
        // VideoDeleteReceiver matches as listenerEvent.
        Intent intent2 = new Intent(outer, ChatMessageDeleteActivity.class);
        intent2.putExtra("file_type", "videoactivity");
        outer.startActivity(intent2);
        // Deactivated after the prompt is launched.
        outer.appPreferences.setRunning(false);
    }
}
