/*
 * Checked-change handler that switches the adapter between auto and manual selection.
 * setAutoSelect then recomputes the selected totals, refreshes the summary and redraws the list.
 */
package app.duplicate;

import android.widget.CompoundButton;

import com.drasator.shareall.imagefinder.DuplicateImageActivity;

public class SelectAllListener implements CompoundButton.OnCheckedChangeListener {
    public final DuplicateImageActivity activity;

    public SelectAllListener(DuplicateImageActivity duplicateImageActivity) {
        activity = duplicateImageActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        DuplicateImageActivity.getAdapter(activity).setAutoSelect(z);
    }
}
