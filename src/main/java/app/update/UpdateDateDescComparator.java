package app.update;

import java.util.Comparator;

public class UpdateDateDescComparator implements Comparator {
    public UpdateDateDescComparator(UpdateDateSortClickListener updateDateSortClickListener) {}

    public int compare(Object obj, Object obj2) {
        AppInfo appInfo = (AppInfo) obj;
        // Same text ordering of firstInstallTime, with the arguments swapped to reverse it.
        return Long.toString(((AppInfo) obj2).firstInstallTime).compareTo(Long.toString(appInfo.firstInstallTime));
    }
}
