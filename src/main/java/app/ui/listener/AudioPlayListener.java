package app.ui.listener;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.pnd.mediatracker.AudioLanding;

import java.io.File;

/**
 * Plays a fixed audio file in an external player.
 */
public class AudioPlayListener implements View.OnClickListener {
    public final AudioLanding landing;
    public final File file;

    public AudioPlayListener(AudioLanding landing, File file) {
        this.landing = landing;
        this.file = file;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), "audio/*");
        landing.startActivity(intent);
    }
}
