/*
 * Orders AppInfo items smallest size first by boxing both sizes to Long, so 2048 sorts before
 * 10240; the constructor argument is unused.
 */
package app.update;

import java.util.Comparator;

public class AppSizeAscComparator implements Comparator {

    public AppSizeAscComparator(AppListSizeSortListener appListSizeSortListener) {
    }

    @Override
    public int compare(Object o1, Object o2) {

        AppInfo info1 = (AppInfo) o1;
        AppInfo info2 = (AppInfo) o2;
        return (Long.valueOf(info1.size)).compareTo(Long.valueOf(info2.size));

    }

}
