package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.drasator.shareall.activity.VideoPlayer;

import java.io.File;

/**
 * Pauses playback and shares the played video through the app's FileProvider.
 */
public class ShareVideoClickListener implements View.OnClickListener {
    public final VideoPlayer activity;

    public ShareVideoClickListener(VideoPlayer activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.videoLayout.pause();
        Uri videoUri = FileProvider.getUriForFile(activity, "com.drasator.shareall.provider",
                new File(VideoPlayer.getVideoUri(activity).getPath()));
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("video/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, videoUri);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(shareIntent, "Share"));
    }
}
