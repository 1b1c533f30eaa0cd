package app.update;

import java.util.Comparator;

public class NameAscComparator implements Comparator {
    public NameAscComparator(DownloadedAppsFragment.LoadAppsTask loadAppsTask) {}

    public int compare(Object obj, Object obj2) {
        AppInfo appInfo = (AppInfo) obj;
        AppInfo appInfo2 = (AppInfo) obj2;
        // Case-insensitive A-to-Z by appName text; a null appName throws here.
        return appInfo.appName.toString().compareToIgnoreCase(appInfo2.appName.toString());
    }
}
