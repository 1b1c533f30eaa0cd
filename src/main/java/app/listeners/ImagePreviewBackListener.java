package app.listeners;

import android.view.View;

import com.telnevia.activity.ImagePreview;
import com.telnevia.activity.ImagePreview_ViewBinding;

import ext.binding.ViewClickListener;

/**
 * Click handler created by the view binding. It keeps only the ImagePreview and calls setBackClick
 * on any click.
 */
public class ImagePreviewBackListener extends ViewClickListener {

    public final ImagePreview activity;

    public ImagePreviewBackListener(ImagePreview_ViewBinding imagePreview_viewBinding, ImagePreview imagePreview) {
        this.activity = imagePreview;
    }

    @Override
    public void onViewClick(View view) {
        activity.setBackClick();
    }
}
