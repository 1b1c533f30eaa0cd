/*
 * Exposes the activity's junk group list to an ExpandableListView. Each JunkGroup is a header row
 * and its children supply the child rows, and both are read from the activity on every call. Child
 * rows are inflated anew on each call. A row shows icon, name, size and checkbox, or an empty
 * placeholder when isLeaf is false, which is how ChildItemClickListener hides runs of expandable
 * items. Header rows show name, total size and a checkbox that is checked only when every child is
 * selected. Checkbox clicks go to ChildCheckListener and GroupCheckListener, which change the
 * model and call notifyDataSetChanged.
 */
package app.junk.ui;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.drasator.shareall.R;
import com.drasator.shareall.cleanexpert.ui.JunkCleanActivity;
import com.drasator.shareall.cleanexpert.ui.JunkCleanActivity.ItemHolder;

import app.junk.model.JunkGroup;
import app.junk.model.JunkItem;
import app.util.AppUtils;
import analytics.util.AnalyticsHelper;

import java.io.PrintStream;

public class JunkListAdapter extends BaseExpandableListAdapter {
    public final JunkCleanActivity activity;

    public JunkListAdapter(JunkCleanActivity junkCleanActivity) {
        activity = junkCleanActivity;
    }

    /**
     * Every id is 0 and hasStableIds is false, so rows cannot be told apart by id across data
     * changes.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * Returning true lets taps on child rows reach ChildItemClickListener.onChildClick.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Positions index straight into the activity's lists, so an out-of-range position throws
        // IndexOutOfBoundsException.
        return ((JunkGroup) JunkCleanActivity.getJunkGroups(activity).get(groupPosition)).children.get(childPosition);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View itemView;
        JunkGroup junkGroup = (JunkGroup) JunkCleanActivity.getJunkGroups(activity).get(groupPosition);
        JunkItem junkItem = (JunkItem) junkGroup.children.get(childPosition);
        PrintStream printStream = System.out;
        StringBuilder sb = new StringBuilder();
        sb.append("JunkCleanActivity.getChildView ");
        sb.append(junkGroup.pendingCount);
        sb.append(" ");
        AppUtils.printBuilder(sb, junkItem.name, printStream);
        // An item with isLeaf false gets the empty layout; expandable items use the level2 layout
        // and plain items level1.
        if (junkItem.isLeaf) {
            if (junkItem.isExpandable) {
                itemView = LayoutInflater.from(activity).inflate(R.layout.junkclean_level2_item_list, null);
            } else {
                itemView = LayoutInflater.from(activity).inflate(R.layout.junkclean_level1_item_list, null);
            }
            TextView typeText = (TextView) itemView.findViewById(R.id.junk_type);
            TextView sizeText = (TextView) itemView.findViewById(R.id.junk_size);
            ImageView imageView = (ImageView) itemView.findViewById(R.id.app_image);
            CheckBox checkBox = (CheckBox) itemView.findViewById(R.id.btn_select);
            // Icons appear only in group 0, looked up by installed package name, and group 2, read
            // from the apk file at the item's path.
            if (groupPosition == 0 || groupPosition == 2) {
                imageView.setVisibility(View.VISIBLE);
            } else {
                imageView.setVisibility(View.GONE);
            }
            if (groupPosition == 0) {
                try {
                    ApplicationInfo applicationInfo = activity.getPackageManager().getApplicationInfo(junkItem.packageName, 0);
                    imageView.setImageDrawable(activity.getPackageManager().getApplicationIcon(applicationInfo));

                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            } else if (groupPosition == 2) {
                try {
                    // icon of an uninstalled apk needs its source paths set
                    PackageInfo packageArchiveInfo = activity.getPackageManager().getPackageArchiveInfo(junkItem.path, 0);
                    packageArchiveInfo.applicationInfo.sourceDir = junkItem.path;
                    packageArchiveInfo.applicationInfo.publicSourceDir = junkItem.path;
                    imageView.setImageDrawable(activity.getPackageManager().getApplicationIcon(packageArchiveInfo.applicationInfo));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                imageView.setImageDrawable(null);
            }
            // setChecked does not fire an OnClickListener, so restoring the saved state here does
            // not change any counts.
            checkBox.setOnClickListener(new ChildCheckListener(this, junkItem, junkGroup));
            checkBox.setChecked(junkItem.isChecked);
            typeText.setText(junkItem.name);
            sizeText.setText(AnalyticsHelper.formatShortFileSize(activity,junkItem.mSize));
        } else {
            itemView = LayoutInflater.from(activity).inflate(R.layout.junkclean_item_null, null);
        }
        return itemView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose children list is null counts as empty.
        if (((JunkGroup) JunkCleanActivity.getJunkGroups(activity).get(groupPosition)).children != null) {
            return ((JunkGroup) JunkCleanActivity.getJunkGroups(activity).get(groupPosition)).children.size();
        }
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return JunkCleanActivity.getJunkGroups(activity).get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return JunkCleanActivity.getJunkGroups(activity).size();
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View groupView;
        ItemHolder groupViewHolder;
        // Header rows are recycled through ItemHolder, unlike child rows.
        if (convertView == null) {
            groupView = LayoutInflater.from(activity).inflate(R.layout.junkclean_group_list, null);
            groupViewHolder = new ItemHolder();
            groupViewHolder.nameText = groupView.findViewById(R.id.package_name);
            groupViewHolder.sizeText = groupView.findViewById(R.id.package_size);
            groupViewHolder.checkBox = groupView.findViewById(R.id.btn_select);
            groupViewHolder.icon = groupView.findViewById(R.id.arrow);
            groupView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (ItemHolder) convertView.getTag();
            groupView = convertView;
        }
        // The arrow points down when the group is collapsed and up when it is expanded.
        if (!isExpanded) {
            groupViewHolder.icon.setImageResource(R.drawable.down);
        } else {
            groupViewHolder.icon.setImageResource(R.drawable.up);
        }
        JunkGroup junkGroup = (JunkGroup) JunkCleanActivity.getJunkGroups(activity).get(groupPosition);
        groupViewHolder.nameText.setText(junkGroup.mName);
        groupViewHolder.sizeText.setText(AnalyticsHelper.formatShortFileSize(activity,junkGroup.mSize));
        PrintStream printStream = System.out;
        StringBuilder sb = new StringBuilder();
        sb.append("JunkCleanActivity.getGroupView ");
        sb.append(junkGroup.mName);
        sb.append(" ");
        sb.append(junkGroup.selectedCount);
        sb.append(" ");
        sb.append(junkGroup.children);
        printStream.println(sb.toString());
        // Example: with 3 children the box is checked only when selectedCount is 3; a count of 0,
        // 1 or 2 leaves it unchecked, and an empty group is never checked.
        groupViewHolder.checkBox.setChecked(junkGroup.selectedCount > 0 && junkGroup.children != null && junkGroup.selectedCount == junkGroup.children.size());
        boolean enabled = true;
        // A group whose total size is zero or less gets a disabled checkbox.
        if (junkGroup.mSize <= 0) {
            enabled = false;
        }
        groupViewHolder.checkBox.setEnabled(enabled);
        // A fresh listener is set on every bind, because a recycled header may now show a
        // different group.
        groupViewHolder.checkBox.setOnClickListener(new GroupCheckListener(this, junkGroup));
        return groupView;
    }
}
