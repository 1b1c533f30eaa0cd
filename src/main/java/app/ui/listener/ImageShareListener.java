package app.ui.listener;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.pnd.mediatracker.ImageLanding;

import java.io.File;

/**
 * Shares the landing's image with the app's share message.
 */
public class ImageShareListener implements View.OnClickListener {
    public final ImageLanding landing;

    public ImageShareListener(ImageLanding landing) {
        this.landing = landing;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(landing.helper.getFilePath())));
        intent.putExtra(Intent.EXTRA_TEXT, landing.shareMessage());
        landing.startActivity(Intent.createChooser(intent, "Share"));
    }
}
