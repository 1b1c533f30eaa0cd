/*
 * Orders AppInfo rows by label ignoring case, so "apple" sorts before "Banana"; the load task
 * sorts its rows with it.
 */
package app.update;

import java.util.Comparator;

public class AppListNameComparator implements Comparator {

        public AppListNameComparator(AppListFragment.LoadAppsTask task) {
        }

        @Override
        public int compare(Object o1, Object o2) {
            AppInfo app1 = (AppInfo) o1;
            AppInfo app2 = (AppInfo) o2;
            return app1.appName.toString().compareToIgnoreCase(app2.appName.toString());

        }
    }
