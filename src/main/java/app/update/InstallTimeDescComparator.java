/*
 * Swaps the operands of the ascending version, comparing install-time text in reverse, so
 * "1700000000000" sorts before "1600000000000".
 */
package app.update;

import java.util.Comparator;

public class InstallTimeDescComparator implements Comparator {

        public InstallTimeDescComparator(DateSortClickListener listener) {
        }

        @Override
        public int compare(Object o1, Object o2) {
            AppInfo app1 = (AppInfo) o1;
            AppInfo app2 = (AppInfo) o2;
            String date=Long.toString(app2.firstInstallTime);
            String date2=Long.toString(app1.firstInstallTime);
            return date.compareTo(date2);

        }
    }
