/*
 * Orders AppInfo items by firstInstallTime compared as decimal strings.
 * UpdateDateSortClickListener uses it on the Update Found list when dateAscending is true.
 */
package app.update;

import java.util.Comparator;

public class UpdateDateAscComparator implements Comparator {
    public UpdateDateAscComparator(UpdateDateSortClickListener updateDateSortClickListener) {}

    public int compare(Object first, Object second) {
        AppInfo appInfo = (AppInfo) first;
        AppInfo appInfo2 = (AppInfo) second;
        return Long.toString(appInfo.firstInstallTime).compareTo(Long.toString(appInfo2.firstInstallTime));
    }
}
