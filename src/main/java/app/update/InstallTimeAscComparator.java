/*
 * Orders rows by first install time by comparing the decimal text of the millisecond values
 * character by character, so "1600000000000" sorts before "1700000000000".
 */
package app.update;

import java.util.Comparator;

public class InstallTimeAscComparator implements Comparator {

        public InstallTimeAscComparator(DateSortClickListener listener) {
        }

        @Override
        public int compare(Object o1, Object o2) {
            AppInfo app1 = (AppInfo) o1;
            AppInfo app2 = (AppInfo) o2;
            String date=Long.toString(app1.firstInstallTime);
            String date2=Long.toString(app2.firstInstallTime);
            return date.compareTo(date2);

        }
    }
