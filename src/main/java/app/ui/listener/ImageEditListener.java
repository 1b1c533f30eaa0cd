package app.ui.listener;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.pnd.mediatracker.ImageLanding;

import java.io.File;

/**
 * Opens the landing's image in an external editor.
 */
public class ImageEditListener implements View.OnClickListener {
    public final ImageLanding landing;

    public ImageEditListener(ImageLanding landing) {
        this.landing = landing;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_EDIT);
        intent.setDataAndType(Uri.fromFile(new File(landing.helper.getFilePath())), "image/*");
        landing.startActivity(Intent.createChooser(intent, "Edit"));
    }
}
