/*
 * Orders AppInfo items A to Z by the text of appName, ignoring case; the constructor argument is
 * not kept, and non-AppInfo items throw ClassCastException.
 */
package app.update;

import java.util.Comparator;

public class AppNameAscComparator implements Comparator {

    public AppNameAscComparator(AppListNameSortListener appListNameSortListener) {
    }

    @Override
    public int compare(Object o1, Object o2) {

        AppInfo info1 = (AppInfo) o1;
        AppInfo info2 = (AppInfo) o2;

        return info1.appName.toString().compareToIgnoreCase(info2.appName.toString());
    }

}
