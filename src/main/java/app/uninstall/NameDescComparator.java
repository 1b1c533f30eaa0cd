package app.uninstall;

import com.drasator.shareall.batchuninstaller.BatchUninstaller;

import java.util.Comparator;

/**
 * Reverse of NameAscComparator: the arguments are swapped, so "Banana" sorts before "apple", still
 * ignoring case.
 */
public class NameDescComparator implements Comparator {
    public NameDescComparator(SortOptionListener sortOptionListener) {
    }

    @Override
    public int compare(Object o, Object o1) {
        BatchUninstaller.AppInfo lapCon1 = (BatchUninstaller.AppInfo) o;
        return ((BatchUninstaller.AppInfo) o1).name.toString().compareToIgnoreCase(lapCon1.name.toString());
    }
}
