package app.update;

import java.util.Comparator;

public class SystemDateDescComparator implements Comparator {
    public SystemDateDescComparator(AppDateSortClickListener appDateSortClickListener) {}

    public int compare(Object obj, Object obj2) {
        AppInfo appInfo = (AppInfo) obj;
        // Same text ordering of firstInstallTime, with arguments swapped for reverse.
        return Long.toString(((AppInfo) obj2).firstInstallTime).compareTo(Long.toString(appInfo.firstInstallTime));
    }
}
