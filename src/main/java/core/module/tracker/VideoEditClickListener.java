package core.module.tracker;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.pnd.mediatracker.VideoLanding;

import java.io.File;

/**
 * Opens a fixed video file in an external editor.
 */
public class VideoEditClickListener implements View.OnClickListener {
    public final VideoLanding landing;
    public final File file;

    public VideoEditClickListener(VideoLanding landing, File file) {
        this.landing = landing;
        this.file = file;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_EDIT);
        intent.setDataAndType(Uri.fromFile(file), "video/*");
        landing.startActivity(intent);
    }
}
