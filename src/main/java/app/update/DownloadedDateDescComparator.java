/*
 * Reverse of the string date order: it compares the second item's firstInstallTime string against
 * the first's. Used for the Downloaded Apps date sort.
 */
package app.update;

import java.util.Comparator;

public class DownloadedDateDescComparator implements Comparator {
    public DownloadedDateDescComparator(AppDateSortClickListener appDateSortClickListener) {}

    public int compare(Object first, Object second) {
        AppInfo appInfo = (AppInfo) first;
        return Long.toString(((AppInfo) second).firstInstallTime).compareTo(Long.toString(appInfo.firstInstallTime));
    }
}
