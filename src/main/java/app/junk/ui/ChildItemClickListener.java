/*
 * Handles taps on child rows of the expandable junk list. A tap on a plain item flips the isLeaf
 * flag on the run of expandable items right after it, and the adapter then redraws those rows as
 * shown or hidden. Both exits return false, so the list's default click handling still runs.
 */
package app.junk.ui;

import android.view.View;
import android.widget.ExpandableListView;

import com.drasator.shareall.cleanexpert.ui.JunkCleanActivity;

import app.junk.model.JunkItem;

public class ChildItemClickListener implements ExpandableListView.OnChildClickListener {
    public final JunkCleanActivity activity;

    public ChildItemClickListener(JunkCleanActivity junkCleanActivity) {
        activity = junkCleanActivity;
    }

    @Override
    public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long id) {
        JunkItem junkItem = (JunkItem) JunkCleanActivity.getJunkAdapter(activity).getChild(groupPosition, childPosition);
        // Taps in group 2, taps on expandable items, and taps on plain group 5 items that have a
        // path change nothing.
        if (groupPosition == 2 || junkItem.isExpandable || (groupPosition == 5 && !junkItem.isExpandable && junkItem.path != null)) {
            return false;
        }
        // toggle the following expandable children of the clicked item
        int childrenCount = JunkCleanActivity.getJunkAdapter(activity).getChildrenCount(groupPosition);
        // Example: with children [A, b1, b2, C], where only b1 and b2 are expandable, tapping A
        // flips b1 and b2 and stops at C or at the group's end.
        while (true) {
            childPosition++;
            if (childPosition >= childrenCount) {
                break;
            }
            JunkItem nextItem = (JunkItem) JunkCleanActivity.getJunkAdapter(activity).getChild(groupPosition, childPosition);
            if (!nextItem.isExpandable) {
                break;
            }
            nextItem.isLeaf = !nextItem.isLeaf;
        }
        JunkCleanActivity.getJunkAdapter(activity).notifyDataSetChanged();
        return false;
    }
}
