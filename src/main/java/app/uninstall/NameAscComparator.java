package app.uninstall;

import com.drasator.shareall.batchuninstaller.BatchUninstaller;

import java.util.Comparator;

/**
 * Orders apps by name, ignoring case: "apple" sorts before "Banana". The listener argument is not
 * kept.
 */
public class NameAscComparator implements Comparator {
    public NameAscComparator(SortOptionListener sortOptionListener) {
    }

    @Override
    public int compare(Object o, Object o1) {
        BatchUninstaller.AppInfo lapCon1 = (BatchUninstaller.AppInfo) o;
        return lapCon1.name.toString().compareToIgnoreCase(((BatchUninstaller.AppInfo) o1).name.toString());
    }
}
