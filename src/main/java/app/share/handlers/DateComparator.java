/*
 * Comparator that sorts DeviceInfo entries newest first, by the date parsed from each entry's
 * ipAddress string.
 */
package app.share.handlers;

import app.share.model.DeviceInfo;

import com.app.share.util.Utils;

import java.util.Comparator;

/**Orders device transfer entries by date, newest first.
 */

public class DateComparator implements Comparator {

    public DateComparator(LoadDevicesTask loadDevicesTask) {
    }

    @Override
    public int compare(Object first, Object second) {
        DeviceInfo deviceInfo = (DeviceInfo) first;
        DeviceInfo deviceInfo2 = (DeviceInfo) second;
        // The arguments are swapped, so if second parses later than first the result is positive
        // and first moves after it.
        return Utils.getDateFromString(deviceInfo2.ipAddress).compareTo(Utils.getDateFromString(deviceInfo.ipAddress));
    }
}
