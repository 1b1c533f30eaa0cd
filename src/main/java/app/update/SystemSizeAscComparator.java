package app.update;

import java.util.Comparator;

/**
 * Compares AppInfo items by their size field as longs. The listener argument is not kept.
 */
public class SystemSizeAscComparator implements Comparator
 {
    public SystemSizeAscComparator(AppSizeSortClickListener listener) {
    }

    @Override
    public int compare(Object object1, Object object2) {
        AppInfo info1 = (AppInfo) object1;
        AppInfo info2 = (AppInfo) object2;
        return Long.valueOf(info1.size)
                .compareTo(Long.valueOf(info2.size));
    }
}
