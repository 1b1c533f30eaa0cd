/*
 * One scan result (a file, an app cache or a process) that can also hold child items; it orders by
 * size, with the system cache entry ranked above all others, and filters on its checked flag.
 */
package app.junk.model;

import app.common.ItemFilter;

import com.drasator.shareall.R;
import com.drasator.shareall.ShareAllApplication;

import java.util.ArrayList;

public class JunkItem implements Comparable, ItemFilter {
    public ArrayList<JunkItem> children = new ArrayList();
    public boolean isChecked = true;
    public boolean isExpandable = true;
    public boolean isLeaf = false;
    public long mSize;
    public String name;
    public String packageName;
    public String path;

    @Override
    public boolean apply(Object obj) {
        // Tests the item passed in, not this one, so only a checked item passes the filter.
        return ((JunkItem) obj).isChecked;
    }

    // the system cache entry ranks above every other entry, the rest by size
    @Override
    public int compareTo(Object obj) {
        JunkItem junkItem = (JunkItem) obj;
        String string = ShareAllApplication.sInstance.getString(R.string.system_cache);
        String str = this.name;
        if (str == null || !str.equals(string)) {
            str = junkItem.name;
            if (str == null || !str.equals(string)) {
                long j = this.mSize;
                long otherSize = junkItem.mSize;
                if (j > otherSize) {
                    return 1;
                }
                // Example: sizes 10 and 20 give -1, so sorting and then reversing puts the 20
                // first.
                return j < otherSize ? -1 : 0;
            }
            return -1;
        }
        return 1;
    }
}
