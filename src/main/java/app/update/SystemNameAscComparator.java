/*
 * Orders AppInfo rows by label from A to Z ignoring case, so "apple" precedes "Banana"; appName
 * must be non-null.
 */
package app.update;

import java.util.Comparator;

public class SystemNameAscComparator implements Comparator {

        public SystemNameAscComparator(SortClickListener screen) {
        }

        @Override
        public int compare(Object o1, Object o2) {
            AppInfo app1 = (AppInfo) o1;
            AppInfo app2 = (AppInfo) o2;
            return app1.appName.toString().compareToIgnoreCase(app2.appName.toString());

        }
    }
