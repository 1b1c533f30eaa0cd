/*
 * Keeps one child row's checked flag and its group's selected count in step with a checkbox click,
 * then redraws the list and has the activity recompute the selected size.
 */
package app.junk.ui;

import android.view.View;
import android.widget.CheckBox;

import app.junk.model.JunkGroup;
import app.junk.model.JunkItem;

public class ChildCheckListener implements View.OnClickListener {
    public final JunkListAdapter adapter;
    public final JunkItem item;
    public final JunkGroup group;

    public ChildCheckListener(JunkListAdapter junkListAdapter, JunkItem junkItem, JunkGroup junkGroup) {
        adapter = junkListAdapter;
        item = junkItem;
        group = junkGroup;
    }

    @Override
    public void onClick(View view) {
        boolean isChecked = ((CheckBox) view).isChecked();
        item.isChecked = isChecked;
        // Each click moves the count by exactly one, whereas GroupCheckListener sets it to zero or
        // to the full child count.
        if (isChecked) {
            group.selectedCount++;
        } else {
            group.selectedCount--;
        }
        adapter.notifyDataSetChanged();
        adapter.activity.updateSelectedSize();
    }
}
