package app.share.handlers;

import android.widget.CompoundButton;

import com.app.share.activity.ReceiverShareActivity;
import com.app.share.util.Prefs;

/**Stores whether the data dialog should be shown, in Receiver activity.
 * */

public class DataDialogToggleListener implements CompoundButton.OnCheckedChangeListener {

    private final ReceiverShareActivity activity;

    public DataDialogToggleListener(ReceiverShareActivity activity) {

        this.activity = activity;
    }

    /**Event when toggle is changed.
     * */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

        // Stored on every change, including programmatic setChecked calls, which also fire this
        // listener.
        Prefs.setBooleanPref(activity, "TO_SHOW_DATA_DIALOG", isChecked);
    }
}
