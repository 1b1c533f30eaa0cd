package app.uninstall;

import com.drasator.shareall.batchuninstaller.BatchUninstaller;

import java.util.Comparator;

/**
 * Reverse name order: swapping the arguments makes 'Zoom' sort before 'alpha'. Case is still
 * ignored, so names that differ only in case compare equal.
 */
public class NameDescComparator implements Comparator {
    public NameDescComparator(SortOptionListener sortOptionListener) {
    }

    @Override
    public int compare(Object first, Object second) {
        BatchUninstaller.AppInfo app1 = (BatchUninstaller.AppInfo) first;
        return ((BatchUninstaller.AppInfo) second).name.toString().compareToIgnoreCase(app1.name.toString());
    }
}
