/*
 * Orders AppInfo items by the appName string, ignoring case. "Maps" and "maps" compare equal and
 * keep their input order under a stable sort.
 */
package app.update;

import java.util.Comparator;

public class UpdateNameAscComparator implements Comparator {
    public UpdateNameAscComparator(UpdateNameSortClickListener updateNameSortClickListener) {}

    public int compare(Object first, Object second) {
        AppInfo appInfo = (AppInfo) first;
        return appInfo.appName.toString().compareToIgnoreCase(((AppInfo) second).appName.toString());
    }
}
