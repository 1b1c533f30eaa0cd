/*
 * Case-insensitive appName order with the arguments swapped, giving Z to A, so "zoom" comes before
 * "Apple".
 */
package app.update;

import java.util.Comparator;

public class UpdateNameDescComparator implements Comparator {
    public UpdateNameDescComparator(UpdateNameSortClickListener updateNameSortClickListener) {}

    public int compare(Object first, Object second) {
        AppInfo appInfo = (AppInfo) second;
        return appInfo.appName.toString().compareToIgnoreCase(((AppInfo) first).appName.toString());
    }
}
