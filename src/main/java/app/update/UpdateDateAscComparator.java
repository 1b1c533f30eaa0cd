package app.update;

import java.util.Comparator;

public class UpdateDateAscComparator implements Comparator {
    public UpdateDateAscComparator(UpdateDateSortClickListener updateDateSortClickListener) {}

    public int compare(Object obj, Object obj2) {
        AppInfo appInfo = (AppInfo) obj;
        AppInfo appInfo2 = (AppInfo) obj2;
        // Orders by firstInstallTime as decimal text, compared character by character, not
        // numerically.
        return Long.toString(appInfo.firstInstallTime).compareTo(Long.toString(appInfo2.firstInstallTime));
    }
}
