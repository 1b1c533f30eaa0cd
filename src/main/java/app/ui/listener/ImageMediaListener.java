package app.ui.listener;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.pnd.mediatracker.ImageLanding;

import java.io.File;

/**
 * Opens the landing's image in an external viewer.
 */
public class ImageMediaListener implements View.OnClickListener {
    public final ImageLanding landing;

    public ImageMediaListener(ImageLanding landing) {
        this.landing = landing;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(landing.helper.getFilePath())), "image/*");
        landing.startActivity(intent);
    }
}
