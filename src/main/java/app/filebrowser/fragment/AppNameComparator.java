/*
 * Sorts apps by appName with String.compareTo, so the order is case-sensitive; the fragment
 * argument is ignored.
 */
package app.filebrowser.fragment;

import app.backup.AppInfo;

import java.util.Comparator;

public class AppNameComparator implements Comparator<AppInfo> {

    public AppNameComparator(AppsFragment appsFragment) {
    }

    @Override
    public int compare(AppInfo appInfo, AppInfo appInfo2) {
        return appInfo.appName.compareTo(appInfo2.appName);
    }
}
