package app.ui.listeners;

import android.net.Uri;
import android.view.View;

import com.drasator.shareall.activity.ImagePriview;

public class ImagePreviewShareListener implements View.OnClickListener {
    public final ImagePriview activity;

    public ImagePreviewShareListener(ImagePriview activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Uri.parse keeps the path text as given; a bare file path yields a URI without a scheme.
        ImagePriview.shareImage(activity, Uri.parse(ImagePriview.getFilePath(activity)));
    }
}
