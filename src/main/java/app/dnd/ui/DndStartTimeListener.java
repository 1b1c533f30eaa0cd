/*
 * Saves the start of the do-not-disturb window on each TimePicker change. The text goes under
 * "_start_time_", the key DndPreferences.getStartTime reads, with "22:00" as the default.
 */
package app.dnd.ui;

import android.widget.TimePicker;

import com.drasator.shareall.notification.DNDActivity;

import app.util.AppUtils;

public class DndStartTimeListener implements TimePicker.OnTimeChangedListener {
    public final DNDActivity activity;

    public DndStartTimeListener(DNDActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeChanged(TimePicker view, int hour, int minute) {
        String str;
        System.out.println("147 inside startPicker " + hour + " " + minute);
        String hourPrefix = "";
        String minutePrefix = "";
        // A "0" prefix is passed for values below 10 and an empty one otherwise, so hour 9 takes
        // the "0" prefix while minute 30 takes none.
        if (hour < 10) {
            str = AppUtils.concatIntPrefix("0", hour);
        } else {
            str = AppUtils.concatIntPrefix(hourPrefix, hour);
        }
        if (minute < 10) {
            minutePrefix = AppUtils.concatIntPrefix("0", minute);
        } else {
            minutePrefix = AppUtils.concatIntPrefix(minutePrefix, minute);
        }
        DndPreferences pref = DNDActivity.getSettings(activity);
        String time =  AppUtils.concatThreeStrings(str,":",minutePrefix);

        // commit writes synchronously, so the new start time is stored before the listener
        // returns.
        pref.editor.putString("_start_time_", time);
        pref.editor.commit();
    }
}
