/*
 * Click handler that drops one group from the adapter's list without touching any file. It then
 * lowers the selected count and size by that group's totals and refreshes the summary.
 */
package app.duplicate;

import android.view.View;

import com.drasator.shareall.imagefinder.DuplicateImageActivity;

import app.duplicate.DuplicateImageFindTask.DuplicateGroup;

public class DeleteSectionListener implements View.OnClickListener {
    public final DuplicateGroup section;
    public final int sectionPosition;
    public final DuplicateImageAdapter adapter;
    public final int count;

    public DeleteSectionListener(DuplicateImageAdapter duplicateImageAdapter, int count, DuplicateGroup photoSection, int i) {
        adapter = duplicateImageAdapter;
        this.count = count;
        section = photoSection;
        sectionPosition = i;
    }

    @Override
    public void onClick(View view) {
        // count is used only in this log line.
        System.out.println("CountSectionAdapter.onClick " + count + " " + (count + section.images.size()));

        // Both totals are computed with the adapter's current mode, before the group leaves the
        // list.
        int imageCount = section.getImageCount(adapter.autoSelect);
        long totalSize = section.getTotalSize(adapter.autoSelect);

        System.out.println("CountSectionAdapter.onClick " + imageCount + " " + totalSize + " ");

        // Removes by the position captured when the listener was built, not by identity.
        adapter.sections.remove(sectionPosition);
        adapter.notifyDataSetChanged();

        adapter.selectedCount -= imageCount;
        adapter.selectedSize -= totalSize;

        System.out.println("CountSectionAdapter.onClick " + adapter.selectedCount + " " + adapter.selectedSize + " ");

        ((DuplicateImageActivity) adapter.context).updateSummary();
    }
}
