/*
 * Checkbox handler for one photo. It maps the checked state onto the flag used by the current
 * mode. It then moves the adapter's selected count by one and its size by the photo's bytes before
 * refreshing the summary.
 */
package app.duplicate;

import android.view.View;
import android.widget.CheckBox;

import com.drasator.shareall.imagefinder.DuplicateImageActivity;

import app.duplicate.DuplicateImageFindTask.Photo;

public class PhotoCheckListener implements View.OnClickListener {
    public final DuplicateImageAdapter adapter;
    public final int sectionPosition;
    public final int photoPosition;

    public PhotoCheckListener(DuplicateImageAdapter duplicateImageAdapter, int i, int i2) {
        adapter = duplicateImageAdapter;
        sectionPosition = i;
        photoPosition = i2;
    }

    @Override
    public void onClick(View view) {
        Photo photo = adapter.sections.get(sectionPosition).images.get(photoPosition);
        System.out.println("CountSectionAdapter.onClick " + photo.reference);

        boolean isChecked = ((CheckBox) view).isChecked();
        if (adapter.autoSelect) {
            // Auto mode stores the inverse, since checked means "not the reference"; manual mode
            // stores the state directly as kept.
            photo.reference = !isChecked;
        } else {
            photo.kept = isChecked;
        }

        System.out.println("CountSectionAdapter.onClick " + photo.reference);

        // For example, checking a 2048-byte photo adds 1 and 2048, and unchecking it subtracts
        // them.
        if (isChecked) {
            adapter.selectedCount++;
            adapter.selectedSize += photo.size;
        } else {
            adapter.selectedCount--;
            adapter.selectedSize -= photo.size;
        }
        ((DuplicateImageActivity) adapter.context).updateSummary();
    }
}
