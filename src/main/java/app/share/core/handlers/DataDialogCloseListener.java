package app.share.core.handlers;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.app.share.activity.ReceiverShareActivity;

/**
 * Opens the mobile data settings from the data dialog. Back on the receiver screen, onRestart
 * closes the dialog once data is off.
 */
public class DataDialogCloseListener implements View.OnClickListener {

    private final ReceiverShareActivity activity;

    public DataDialogCloseListener(ReceiverShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(Settings.ACTION_DATA_ROAMING_SETTINGS));
    }
}
