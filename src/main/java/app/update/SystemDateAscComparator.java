/*
 * Orders System Apps entries by firstInstallTime compared as decimal strings. The date listener
 * applies it while dateAscending is true.
 */
package app.update;

import java.util.Comparator;

public class SystemDateAscComparator implements Comparator {
    public SystemDateAscComparator(AppDateSortClickListener appDateSortClickListener) {}

    public int compare(Object first, Object second) {
        AppInfo appInfo = (AppInfo) first;
        AppInfo appInfo2 = (AppInfo) second;
        return Long.toString(appInfo.firstInstallTime).compareTo(Long.toString(appInfo2.firstInstallTime));
    }
}
