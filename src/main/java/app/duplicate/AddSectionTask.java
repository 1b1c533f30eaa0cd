/*
 * Runnable that appends one duplicate group to two lists, the activity's duplicate-section list
 * and the adapter's sections list, so both lists hold the same group object.
 */
package app.duplicate;

import com.drasator.shareall.imagefinder.DuplicateImageActivity;

import app.duplicate.DuplicateImageFindTask.DuplicateGroup;

public class AddSectionTask implements Runnable {
    public final DuplicateImageActivity activity;
    public final DuplicateGroup section;

    public AddSectionTask(DuplicateImageActivity duplicateImageActivity, DuplicateGroup photoSection) {
        activity = duplicateImageActivity;
        section = photoSection;
    }

    @Override
    public void run() {
        DuplicateImageActivity.getDuplicateSections(activity).add(section);
        DuplicateImageActivity.getAdapter(activity).sections.add(section);
    }
}
