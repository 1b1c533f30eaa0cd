/*
 * Orders AppInfo items by numeric size, smallest first. Sizes 300 and 100 compare as positive, so
 * 100 is placed ahead.
 */
package app.update;

import java.util.Comparator;

public class UpdateSizeAscComparator implements Comparator {
    public UpdateSizeAscComparator(UpdateSizeSortClickListener updateSizeSortClickListener) {}

    public int compare(Object first, Object second) {
        AppInfo appInfo = (AppInfo) first;
        AppInfo appInfo2 = (AppInfo) second;
        return Long.valueOf(appInfo.size).compareTo(Long.valueOf(appInfo2.size));
    }
}
