/*
 * A debounced click handler, built on the Butter Knife DebouncingOnClickListener so that rapid
 * repeat taps are dropped, that passes the clicked view to ImagePreview.onShareClick.
 */
package app.prompt;

import android.view.View;

import com.telnevia.customprompt.ImagePreview;
import com.telnevia.customprompt.ImagePreview_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class ImageShareListener extends DebouncingOnClickListener {
    public final ImagePreview preview;

    public ImageShareListener(ImagePreview_ViewBinding viewBinding, ImagePreview imagePreview) {
        preview = imagePreview;
    }

    @Override
    public void doClick(View view) {
        preview.onShareClick(view);
    }
}
