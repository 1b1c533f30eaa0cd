/*
 * Orders AppInfo items Z to A by appName, ignoring case, by comparing the second item's name
 * against the first; the constructor argument is unused.
 */
package app.update;

import java.util.Comparator;

public class AppNameDescComparator implements Comparator {

    public AppNameDescComparator(AppListNameSortListener appListNameSortListener) {
    }

    @Override
    public int compare(Object o1, Object o2) {
        AppInfo info1 = (AppInfo) o1;
        AppInfo info2 = (AppInfo) o2;

        return info2.appName.toString().compareToIgnoreCase(info1.appName.toString());
    }

}
