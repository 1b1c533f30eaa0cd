package app.ui.listener;

import android.view.View;
import android.widget.Toast;

import app.pnd.mediatracker.ImageLanding;

import java.io.File;

/**
 * Deletes the landing's image and closes the screen.
 */
public class ImageDeleteListener implements View.OnClickListener {
    public final ImageLanding landing;

    public ImageDeleteListener(ImageLanding landing) {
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
