/*
 * Comparator over String date keys that sorts newest first. Both keys are parsed with
 * Utils.getDateFromString, and the order is reversed by comparing key2 against key1.
 */
package app.history;

import com.app.share.util.Utils;

import java.util.Comparator;

public class DateComparator implements Comparator {

    public DateComparator(LoadHistoryTask task){
    }

    // Newest date first
    @Override
    public int compare(Object o1, Object o2) {
        // A non-String element throws ClassCastException here.
        String key1 = (String) o1;
        String key2 = (String) o2;
        return Utils.getDateFromString(key2).compareTo(Utils.getDateFromString(key1));
    }

}
