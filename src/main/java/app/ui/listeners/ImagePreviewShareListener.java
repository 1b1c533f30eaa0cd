/*
 * Shares the previewed image by turning its path into a content URI with
 * FileProvider.getUriForFile and passing that URI to ImagePriview.shareImage. getUriForFile throws
 * IllegalArgumentException if the authority matches no declared provider or the file lies outside
 * that provider's configured paths.
 */
package app.ui.listeners;

import android.view.View;

import androidx.core.content.FileProvider;

import com.drasator.shareall.activity.ImagePriview;

import java.io.File;

public class ImagePreviewShareListener implements View.OnClickListener {
    public final ImagePriview activity;

    public ImagePreviewShareListener(ImagePriview activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Shared through the app's FileProvider, as the video share is.
        ImagePriview.shareImage(activity, FileProvider.getUriForFile(activity, "com.drasator.shareall.provider",
                new File(ImagePriview.getFilePath(activity))));
    }
}
