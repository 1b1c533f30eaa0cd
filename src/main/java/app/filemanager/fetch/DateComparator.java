/*
 * Sorts Date values newest first by swapping the arguments of Date.compareTo; any non-Date element
 * throws ClassCastException.
 */
package app.filemanager.fetch;

import java.util.Comparator;
import java.util.Date;

public class DateComparator implements Comparator {
    public DateComparator(FileFetchTask fetcher) {
    }

    // newest date first
    public int compare(Object first, Object second) {
        return ((Date) second).compareTo((Date) first);
    }
}
