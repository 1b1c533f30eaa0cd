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
    public int compare(Object o, Object o1) {
        BatchUninstaller.AppInfo lapCon1 = (BatchUninstaller.AppInfo) o;
        BatchUninstaller.AppInfo lapCon2 = (BatchUninstaller.AppInfo) o1;
        System.out.println("here is compare " + lapCon1.size.split(" ")[0] + " " + lapCon2.size.split(" ")[0]);
        return Long.valueOf(lapCon2.apkSize).compareTo(Long.valueOf(lapCon1.apkSize));
    }
}
