package app.ui.listener;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.pnd.mediatracker.AudioLanding;

import java.io.File;

/**
 * Shares the landing's audio file with the app's share message.
 */
public class AudioShareListener implements View.OnClickListener {
    public final AudioLanding landing;

    public AudioShareListener(AudioLanding landing) {
        this.landing = landing;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("audio/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(landing.helper.getFilePath())));
        intent.putExtra(Intent.EXTRA_TEXT, landing.shareMessage());
        landing.startActivity(Intent.createChooser(intent, "Share"));
    }
}
