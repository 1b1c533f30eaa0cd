/*
 * Swaps the arguments of the string date comparison, so the later-sorting firstInstallTime string
 * comes first in System Apps.
 */
package app.update;

import java.util.Comparator;

public class SystemDateDescComparator implements Comparator {
    public SystemDateDescComparator(AppDateSortClickListener appDateSortClickListener) {}

    public int compare(Object first, Object second) {
        AppInfo appInfo = (AppInfo) first;
        return Long.toString(((AppInfo) second).firstInstallTime).compareTo(Long.toString(appInfo.firstInstallTime));
    }
}
