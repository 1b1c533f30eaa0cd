package app.share.handlers;

import com.app.share.activity.ReceiverShareActivity;

import app.share.listener.ActionListener;

/**
 * Listener that checks the location state on either dialog action, in Receiver activity.
 */
public class ReceiverCancelListener implements ActionListener {

    private final ReceiverShareActivity activity;

    public ReceiverCancelListener(ReceiverShareActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onConfirm() {


        // Both actions lead to the same location check, so the dialog's choice does not change the
        // outcome.
        activity.checkGpsEnabled();
    }

    @Override
    public void onCancel() {

        activity.checkGpsEnabled();
    }
}
