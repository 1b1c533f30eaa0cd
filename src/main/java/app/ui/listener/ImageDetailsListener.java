package app.ui.listener;

import android.view.View;

import app.pnd.mediatracker.ImageLanding;

import java.io.File;

/**
 * Shows the name, date, size and path of the landing's image in a dialog.
 */
public class ImageDetailsListener implements View.OnClickListener {
    public final ImageLanding landing;

    public ImageDetailsListener(ImageLanding landing) {
        this.landing = landing;
    }

    @Override
    public void onClick(View view) {
        File file = new File(landing.helper.getFilePath());
        VideoDetailClickListener.showDetails(landing, file, landing.formatDate(file.lastModified()));
    }
}
