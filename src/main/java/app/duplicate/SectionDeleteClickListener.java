/*
 * Click handler for a group's delete button. It counts the group's selected photos under the
 * current mode and opens the delete confirmation with that count. When the count is zero, it shows
 * a "select images" toast instead.
 */
package app.duplicate;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.drasator.shareall.R;
import com.drasator.shareall.imagefinder.DuplicateImageActivity;

import app.duplicate.DuplicateImageFindTask.DuplicateGroup;

public class SectionDeleteClickListener implements View.OnClickListener {
    public final DuplicateGroup section;
    public final DuplicateImageAdapter adapter;

    public SectionDeleteClickListener(DuplicateImageAdapter duplicateImageAdapter, DuplicateGroup photoSection) {
        adapter = duplicateImageAdapter;
        section = photoSection;
    }

    @Override
    public void onClick(View view) {
        int count = adapter.countSelected(section);

        // The count is passed into ConfirmSectionDeleteListener, so the later notification reports
        // the same number.
        if (count > 0) {
            ((DuplicateImageActivity) adapter.context).showDeleteConfirm(count, new ConfirmSectionDeleteListener(this, count));
        } else {
            Context context = adapter.context;
            Toast.makeText(context, context.getString(R.string.select_images), Toast.LENGTH_SHORT).show();
        }
    }
}
