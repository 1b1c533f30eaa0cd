package core.module.tracker;

import android.content.Intent;
import android.view.View;

import androidx.core.content.FileProvider;

import app.pnd.mediatracker.VideoLanding;

import java.io.File;

/**
 * Shares the landing's video with the app's share message.
 */
public class VideoShareClickListener implements View.OnClickListener {
    public final VideoLanding landing;

    public VideoShareClickListener(VideoLanding landing) {
        this.landing = landing;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("video/*");
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(landing, "com.drasator.shareall.provider", new File(VideoLanding.accessMediaHelper(landing).getFilePath())));
        intent.putExtra(Intent.EXTRA_TEXT, VideoLanding.accessShareText(landing));
        landing.startActivity(Intent.createChooser(intent, "Share"));
    }
}
