package app.uninstall;

import com.drasator.shareall.batchuninstaller.BatchUninstaller;

import java.util.Comparator;

/**
 * Orders apps by apkSize, smallest first. The printed size text is diagnostic only and takes no
 * part in the ordering.
 */
public class SizeAscComparator implements Comparator {
    public SizeAscComparator(SortOptionListener sortOptionListener) {
    }

    @Override
    public int compare(Object o, Object o1) {
        BatchUninstaller.AppInfo lapCon1 = (BatchUninstaller.AppInfo) o;
        BatchUninstaller.AppInfo lapCon2 = (BatchUninstaller.AppInfo) o1;
        System.out.println("here is compare " + lapCon1.size.split(" ")[0] + " " + lapCon2.size.split(" ")[0]);
        return Long.valueOf(lapCon1.apkSize).compareTo(Long.valueOf(lapCon2.apkSize));
    }
}
