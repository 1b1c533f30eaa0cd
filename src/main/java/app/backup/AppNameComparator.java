/*
 * Orders AppInfo objects by appName using String.compareTo, which is case-sensitive, so 'Zoo'
 * sorts before 'apple'.
 */
package app.backup;

import java.util.Comparator;

public class AppNameComparator implements Comparator {

    public AppNameComparator(BackupFragment fragment) {}

    @Override
    public int compare(Object o1, Object o2) {
        AppInfo info1 = (AppInfo) o1;
        AppInfo info2 = (AppInfo) o2;
        return info1.appName.compareTo(info2.appName);
    }
}
