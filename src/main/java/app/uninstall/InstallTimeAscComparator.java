/*
 * Orders apps by installTime compared as decimal text, not as numbers: 9 sorts after 10 because
 * '9' > '1'.
 */
package app.uninstall;

import com.drasator.shareall.batchuninstaller.BatchUninstaller;

import java.util.Comparator;

public class InstallTimeAscComparator implements Comparator {
    public InstallTimeAscComparator(SortOptionListener sortOptionListener) {
    }

    @Override
    public int compare(Object first, Object second) {
        BatchUninstaller.AppInfo app1 = (BatchUninstaller.AppInfo) first;
        return Long.toString(app1.installTime).compareTo(Long.toString(((BatchUninstaller.AppInfo) second).installTime));
    }
}
