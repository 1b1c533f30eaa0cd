package app.update;

import java.util.Comparator;

public class UpdateSizeAscComparator implements Comparator {
    public UpdateSizeAscComparator(UpdateSizeSortClickListener updateSizeSortClickListener) {}

    public int compare(Object obj, Object obj2) {
        AppInfo appInfo = (AppInfo) obj;
        AppInfo appInfo2 = (AppInfo) obj2;
        // Smallest size first; Long.compareTo avoids the overflow a subtraction could hit.
        return Long.valueOf(appInfo.size).compareTo(Long.valueOf(appInfo2.size));
    }
}
