/*
 * Click handler for the receiver screen that closes its data dialog, if one exists, and then opens
 * the hotspot screen.
 */
package app.share.handlers;

import android.view.View;

import com.app.share.activity.ReceiverShareActivity;

/**Dismisses the data dialog and shows the hotspot screen, in Receiver activity.
 * */

public class ReceiverDismissClickListener implements View.OnClickListener {

    private final ReceiverShareActivity activity;

    public ReceiverDismissClickListener(ReceiverShareActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        // The null check covers a data dialog that was never created; the hotspot screen opens
        // either way.
        if (ReceiverShareActivity.getDataDialog(activity) != null)
            ReceiverShareActivity.getDataDialog(activity).dismiss();

        ReceiverShareActivity.openHotspotScreen(activity);
    }
}
