package app.ui.listener;

import android.view.View;

import app.pnd.mediatracker.AudioLanding;

import java.io.File;

/**
 * Shows the name, date, size and path of the landing's audio file in a dialog.
 */
public class AudioDetailsListener implements View.OnClickListener {
    public final AudioLanding landing;

    public AudioDetailsListener(AudioLanding landing) {
        this.landing = landing;
    }

    @Override
    public void onClick(View view) {
        File file = new File(landing.helper.getFilePath());
        VideoDetailClickListener.showDetails(landing, file, landing.formatDate(file.lastModified()));
    }
}
