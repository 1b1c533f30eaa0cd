package core.module.tracker;

import android.view.View;
import android.widget.Toast;

import app.pnd.mediatracker.VideoLanding;

import java.io.File;

/**
 * Deletes the landing's video and closes the screen.
 */
public class VideoDeleteClickListener implements View.OnClickListener {
    public final VideoLanding landing;

    public VideoDeleteClickListener(VideoLanding landing) {
        this.landing = landing;
    }

    @Override
    public void onClick(View view) {
        if (new File(VideoLanding.accessMediaHelper(landing).getFilePath()).delete()) {
            Toast.makeText(landing, "File deleted", Toast.LENGTH_SHORT).show();
        }
        landing.finish();
    }
}
