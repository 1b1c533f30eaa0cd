package app.uninstall;

import com.drasator.shareall.batchuninstaller.BatchUninstaller;

import java.util.Comparator;

/**
 * Reverse of InstallTimeAscComparator: the second app's installTime text is compared against the first's,
 * so later text sorts first.
 */
public class InstallTimeDescComparator implements Comparator {
    public InstallTimeDescComparator(SortOptionListener sortOptionListener) {
    }

    @Override
    public int compare(Object first, Object second) {
        BatchUninstaller.AppInfo app1 = (BatchUninstaller.AppInfo) first;
        return Long.toString(((BatchUninstaller.AppInfo) second).installTime).compareTo(Long.toString(app1.installTime));
    }
}
