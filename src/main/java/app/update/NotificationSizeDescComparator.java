/*
 * Orders AppInfo items by numeric size, largest first. For sizes 200 and 500,
 * Long(500).compareTo(200) is positive, so 500 goes ahead.
 */
package app.update;

import java.util.Comparator;

public class NotificationSizeDescComparator implements Comparator {
    public NotificationSizeDescComparator(AppSizeSortClickListener appSizeSortClickListener) {}

    public int compare(Object first, Object second) {
        AppInfo appInfo = (AppInfo) second;
        return Long.valueOf(appInfo.size).compareTo(((AppInfo) first).size);
    }
}
