package app.update;

import java.util.Comparator;

public class UpdateNameDescComparator implements Comparator {
    public UpdateNameDescComparator(UpdateNameSortClickListener updateNameSortClickListener) {}

    public int compare(Object obj, Object obj2) {
        AppInfo appInfo = (AppInfo) obj2;
        // Arguments are swapped, so names sort Z-to-A, ignoring case.
        return appInfo.appName.toString().compareToIgnoreCase(((AppInfo) obj).appName.toString());
    }
}
