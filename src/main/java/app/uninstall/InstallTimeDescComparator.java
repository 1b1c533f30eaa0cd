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
    public int compare(Object o, Object o1) {
        BatchUninstaller.AppInfo lapCon1 = (BatchUninstaller.AppInfo) o;
        return Long.toString(((BatchUninstaller.AppInfo) o1).installTime).compareTo(Long.toString(lapCon1.installTime));
    }
}
