package app.uninstall;

import com.drasator.shareall.batchuninstaller.BatchUninstaller;

import java.util.Comparator;

/**
 * Orders apps by Long.valueOf of apkSize, smaller first. Each compare also logs the first word of
 * each size string, e.g. '12' from '12 MB', so size must be non-null; that text does not affect
 * the order.
 */
public class SizeAscComparator implements Comparator {
    public SizeAscComparator(SortOptionListener sortOptionListener) {
    }

    @Override
    public int compare(Object first, Object second) {
        BatchUninstaller.AppInfo app1 = (BatchUninstaller.AppInfo) first;
        BatchUninstaller.AppInfo app2 = (BatchUninstaller.AppInfo) second;
        System.out.println("here is compare " + app1.size.split(" ")[0] + " " + app2.size.split(" ")[0]);
        return Long.valueOf(app1.apkSize).compareTo(Long.valueOf(app2.apkSize));
    }
}
