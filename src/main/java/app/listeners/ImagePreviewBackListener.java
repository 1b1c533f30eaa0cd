/*
 * Butter Knife click binding. Its base class suppresses rapid repeat clicks, and doClick forwards
 * the click to the image preview's setBackClick.
 */
package app.listeners;

import android.view.View;

import com.telnevia.activity.ImagePreview;
import com.telnevia.activity.ImagePreview_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class ImagePreviewBackListener extends DebouncingOnClickListener {

    public final ImagePreview activity;

    /**
     * The binding argument is not stored.
     */
    public ImagePreviewBackListener(ImagePreview_ViewBinding imagePreview_viewBinding, ImagePreview imagePreview) {
        this.activity = imagePreview;
    }

    @Override
    public void doClick(View view) {
        activity.setBackClick();
    }
}
