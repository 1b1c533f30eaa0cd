/*
 * Orders AppInfo items largest size first by swapping the operands of the Long comparison, so
 * 10240 sorts before 2048; the constructor argument is unused.
 */
package app.update;

import java.util.Comparator;

public class AppSizeDescComparator implements Comparator {

    public AppSizeDescComparator(AppListSizeSortListener appListSizeSortListener) {
    }

    @Override
    public int compare(Object o1, Object o2) {

        AppInfo info1 = (AppInfo) o1;
        AppInfo info2 = (AppInfo) o2;

        return (Long.valueOf(info2.size)).compareTo(Long.valueOf(info1.size));

    }

}
