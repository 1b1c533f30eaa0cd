/*
 * Sorts AppInfo items largest size first by comparing the second size to the first; items of equal
 * size compare as 0.
 */
package app.update;

import java.util.Comparator;

public class SystemSizeDescComparator implements Comparator {
    public SystemSizeDescComparator(AppSizeSortClickListener appSizeSortClickListener) {

    }

    @Override
    public int compare(Object o1, Object o2) {
        Long x1 = ((AppInfo) o1).size;
        Long x2 = ((AppInfo) o2).size;
        return x2.compareTo(x1);
    }
}
