package app.uninstall;

import com.drasator.shareall.batchuninstaller.BatchUninstaller;

import java.util.Comparator;

/**
 * Orders apps by comparing the decimal text of installTime, first against second. For example
 * "1700" sorts before "1800".
 */
public class InstallTimeAscComparator implements Comparator {
    public InstallTimeAscComparator(SortOptionListener sortOptionListener) {
    }

    @Override
    public int compare(Object o, Object o1) {
        BatchUninstaller.AppInfo lapCon1 = (BatchUninstaller.AppInfo) o;
        return Long.toString(lapCon1.installTime).compareTo(Long.toString(((BatchUninstaller.AppInfo) o1).installTime));
    }
}
