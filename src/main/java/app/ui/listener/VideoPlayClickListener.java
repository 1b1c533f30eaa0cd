/*
 * Hands a fixed video file to another app for playback on click, wrapping it in a FileProvider
 * content URI rather than a plain file path.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import androidx.core.content.FileProvider;

import app.pnd.mediatracker.VideoLanding;

import java.io.File;

public class VideoPlayClickListener implements View.OnClickListener {

    public final VideoLanding landing;
    public final File file;

    public VideoPlayClickListener(VideoLanding landing, File newFiles) {
        this.landing = landing;
        file = newFiles;
    }

    @Override
    public void onClick(View view) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(FileProvider.getUriForFile(landing, "com.drasator.shareall.provider", file), "video/*");
            // Without this flag the receiving app could not read the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            landing.startActivity(intent);
    }
}
