/*
 * Orders AppInfo items A to Z by appName, ignoring case; the task passed in is not stored, and
 * casting fails with ClassCastException for non-AppInfo items.
 */
package app.update;

import com.drasator.shareall.softwareupdate.UpdateForDownLoadedApp;

import java.util.Comparator;

public class ScanAppNameComparator implements Comparator {

    public ScanAppNameComparator(UpdateForDownLoadedApp.SystemAppsTask nameSortListener) {
    }

    @Override
    public int compare(Object o1, Object o2) {

        AppInfo info1 = (AppInfo) o1;
        AppInfo info2 = (AppInfo) o2;

        return info1.appName.toString().compareToIgnoreCase(info2.appName.toString());
    }

}
