/*
 * Saves the end of the do-not-disturb window each time the TimePicker changes. The time is stored
 * as text under "_end_time_", the key DndPreferences.getEndTime reads back, with "06:00" as the
 * default.
 */
package app.dnd.ui;

import android.widget.TimePicker;

import com.drasator.shareall.notification.DNDActivity;

import app.util.AppUtils;

public class DndEndTimeListener implements TimePicker.OnTimeChangedListener {
    public final DNDActivity activity;

    public DndEndTimeListener(DNDActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeChanged(TimePicker view, int hour, int minute) {
        System.out.println("147 inside endPicker " + hour + " " + minute);
        String str = "";
        String minutePrefix = "";
        // Hour and minute are each built from a prefix plus the number: "0" below 10 and empty
        // otherwise, so hour 7 takes "0" and hour 14 takes none.
        if (hour < 10) {
            str = AppUtils.concatIntPrefix("0", hour);
        } else {
            str = AppUtils.concatIntPrefix(str, hour);
        }
        if (minute < 10) {
            minutePrefix = AppUtils.concatIntPrefix("0", minute);
        } else {
            minutePrefix = AppUtils.concatIntPrefix(minutePrefix, minute);
        }
        DndPreferences pref = DNDActivity.getSettings(activity);
        String time = AppUtils.concatThreeStrings(str,":",minutePrefix);
        pref.editor.putString("_end_time_", time);
        pref.editor.commit();
    }
}
