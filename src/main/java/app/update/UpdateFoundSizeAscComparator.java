/*
 * Sorts AppInfo items smallest size first: sizes 3 and 8 give 3.compareTo(8), a negative result,
 * so 3 comes first.
 */
package app.update;

import java.util.Comparator;

public class UpdateFoundSizeAscComparator implements Comparator {

    public UpdateFoundSizeAscComparator(AppSizeSortClickListener appSizeSortClickListener) {

    }

    @Override
    public int compare(Object o1, Object o2) {
        Long x1 = ((AppInfo) o1).size;
        Long x2 = ((AppInfo) o2).size;
        return x1.compareTo(x2);
    }


}
