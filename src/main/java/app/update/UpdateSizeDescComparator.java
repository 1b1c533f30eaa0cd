/*
 * Numeric size order with the arguments swapped, so the largest size comes first in the Update
 * Found list.
 */
package app.update;

import java.util.Comparator;

public class UpdateSizeDescComparator implements Comparator {
    public UpdateSizeDescComparator(UpdateSizeSortClickListener updateSizeSortClickListener) {}

    public int compare(Object first, Object second) {
        AppInfo appInfo = (AppInfo) first;
        return Long.valueOf(((AppInfo) second).size).compareTo(Long.valueOf(appInfo.size));
    }
}
