/*
 * Orders AppInfo rows by label from Z to A ignoring case by swapping the operands, so "Banana"
 * precedes "apple".
 */
package app.update;

import java.util.Comparator;

public class NotificationNameDescComparator implements Comparator {

        public NotificationNameDescComparator(SortClickListener screen) {
        }

        @Override
        public int compare(Object o1, Object o2) {
            AppInfo app1 = (AppInfo) o1;
            AppInfo app2 = (AppInfo) o2;
            return app2.appName.toString().compareToIgnoreCase(app1.appName.toString());

        }
    }
