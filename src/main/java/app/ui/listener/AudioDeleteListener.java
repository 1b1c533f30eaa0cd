package app.ui.listener;

import android.view.View;
import android.widget.Toast;

import app.pnd.mediatracker.AudioLanding;

import java.io.File;

/**
 * Deletes the landing's audio file and closes the screen.
 */
public class AudioDeleteListener implements View.OnClickListener {
    public final AudioLanding landing;

    public AudioDeleteListener(AudioLanding landing) {
        this.landing = landing;
    }

    @Override
    public void onClick(View view) {
        if (new File(landing.helper.getFilePath()).delete()) {
            Toast.makeText(landing, "File deleted", Toast.LENGTH_SHORT).show();
        }
        landing.finish();
    }
}
