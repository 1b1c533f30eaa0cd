package app.uninstall;

import com.drasator.shareall.batchuninstaller.BatchUninstaller;

import java.util.Comparator;

/**
 * Orders apps by name, ignoring case, so 'apple' and 'Apple' compare equal and 'banana' sorts
 * before 'Cherry'.
 */
public class NameAscComparator implements Comparator {
    public NameAscComparator(SortOptionListener sortOptionListener) {
    }

    @Override
    public int compare(Object first, Object second) {
        BatchUninstaller.AppInfo app1 = (BatchUninstaller.AppInfo) first;
        return app1.name.toString().compareToIgnoreCase(((BatchUninstaller.AppInfo) second).name.toString());
    }
}
