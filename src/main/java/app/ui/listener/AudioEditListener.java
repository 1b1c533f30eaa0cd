package app.ui.listener;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.pnd.mediatracker.AudioLanding;

import java.io.File;

/**
 * Opens a fixed audio file in an external editor.
 */
public class AudioEditListener implements View.OnClickListener {
    public final AudioLanding landing;
    public final File file;

    public AudioEditListener(AudioLanding landing, File file) {
        this.landing = landing;
        this.file = file;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_EDIT);
        intent.setDataAndType(Uri.fromFile(file), "audio/*");
        landing.startActivity(intent);
    }
}
