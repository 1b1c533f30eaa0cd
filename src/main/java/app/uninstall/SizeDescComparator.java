package app.uninstall;

import com.drasator.shareall.batchuninstaller.BatchUninstaller;

import java.util.Comparator;

/**
 * Reverse of SizeAscComparator: the arguments are swapped so the largest apkSize sorts first. The
 * printed size text does not affect the order.
 */
public class SizeDescComparator implements Comparator {
    public SizeDescComparator(SortOptionListener sortOptionListener) {
    }

    @Override
    public int compare(Object first, Object second) {
        BatchUninstaller.AppInfo app1 = (BatchUninstaller.AppInfo) first;
        BatchUninstaller.AppInfo app2 = (BatchUninstaller.AppInfo) second;
        System.out.println("here is compare " + app1.size.split(" ")[0] + " " + app2.size.split(" ")[0]);
        return Long.valueOf(app2.apkSize).compareTo(Long.valueOf(app1.apkSize));
    }
}
