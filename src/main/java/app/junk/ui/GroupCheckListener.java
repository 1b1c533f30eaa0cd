/*
 * Applies a group header checkbox click to every child of that group. The cache group is refused
 * while accessibility is off: the box is unchecked again and the user is asked to enable
 * accessibility. Otherwise the group's selected count becomes the full child count or zero, the
 * list redraws and the selected size is recomputed.
 */
package app.junk.ui;

import android.view.View;
import android.widget.CheckBox;

import com.drasator.shareall.R;
import com.drasator.shareall.cleanexpert.ui.JunkCleanActivity;

import app.junk.model.JunkGroup;
import app.junk.model.JunkItem;

import java.io.PrintStream;

public class GroupCheckListener implements View.OnClickListener {
    public final JunkGroup group;
    public final JunkListAdapter adapter;

    public GroupCheckListener(JunkListAdapter junkListAdapter, JunkGroup junkGroup) {
        adapter = junkListAdapter;
        group = junkGroup;
    }

    @Override
    public void onClick(View view) {
        PrintStream printStream = System.out;
        StringBuilder sb = new StringBuilder();
        sb.append("JunkCleanActivity.onClick ");
        sb.append(group.pendingCount);
        sb.append(" ");
        sb.append(group.mName);
        sb.append(" ");
        sb.append(group.children);
        printStream.println(sb.toString());
        CheckBox checkBox = (CheckBox) view;
        // The cache group is recognised by comparing its display name with the localized
        // cache_clean string.
        if (!group.mName.equals(adapter.activity.getString(R.string.cache_clean)) || JunkCleanActivity.isAccessibilityOn(adapter.activity)) {
            // The box's new state goes through the activity's shared cleaning field, which is then
            // copied into each child.
            adapter.activity.cleaning = checkBox.isChecked();
            System.out.println("JunkCleanActivity.onCheckedChanged");
            for (JunkItem junkItem : group.children) {
                junkItem.isChecked = adapter.activity.cleaning;
            }
            if (adapter.activity.cleaning) {
                group.selectedCount = group.children.size();
            } else {
                group.selectedCount = 0;
            }
            adapter.notifyDataSetChanged();
            adapter.activity.updateSelectedSize();
            return;
        }
        // Reverting the box keeps the header from showing a selection that was never applied.
        checkBox.setChecked(false);
        JunkCleanActivity.requestAccessibility(adapter.activity);
    }
}
