/*
 * Orders AppInfo items alphabetically by appName converted to a string, ignoring case, so "apple"
 * comes before "Banana".
 */
package app.update;

import java.util.Comparator;

public class NameAscComparator implements Comparator {
    public NameAscComparator(DownloadedAppsFragment.LoadAppsTask loadAppsTask) {}

    public int compare(Object first, Object second) {
        AppInfo appInfo = (AppInfo) first;
        AppInfo appInfo2 = (AppInfo) second;
        return appInfo.appName.toString().compareToIgnoreCase(appInfo2.appName.toString());
    }
}
