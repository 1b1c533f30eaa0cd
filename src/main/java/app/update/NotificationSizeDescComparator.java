package app.update;

import java.util.Comparator;

public class NotificationSizeDescComparator implements Comparator {
    public NotificationSizeDescComparator(AppSizeSortClickListener appSizeSortClickListener) {}

    public int compare(Object obj, Object obj2) {
        AppInfo appInfo = (AppInfo) obj2;
        // Arguments are swapped, so the larger size sorts first.
        return Long.valueOf(appInfo.size).compareTo(((AppInfo) obj).size);
    }
}
