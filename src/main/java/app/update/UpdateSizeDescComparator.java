package app.update;

import java.util.Comparator;

public class UpdateSizeDescComparator implements Comparator {
    public UpdateSizeDescComparator(UpdateSizeSortClickListener updateSizeSortClickListener) {}

    public int compare(Object obj, Object obj2) {
        AppInfo appInfo = (AppInfo) obj;
        // Arguments are swapped, so the largest size comes first.
        return Long.valueOf(((AppInfo) obj2).size).compareTo(Long.valueOf(appInfo.size));
    }
}
