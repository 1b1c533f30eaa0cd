package app.share.handlers;

import android.os.Bundle;

import com.app.share.activity.ReceiverShareActivity;

import app.share.listener.ActionListener;

/**Listener for confirmation on "cancel file transfer".
 * */

public class CancelTransferListener implements ActionListener {

    private final ReceiverShareActivity activity;


    public CancelTransferListener(ReceiverShareActivity activity) {

        this.activity = activity;
    }

    /**Triggers action - cancel file transfer.
     * */
    @Override
    public void onConfirm() {

        Bundle b = new Bundle();
        // SENDER_CANCEL false tells the peer this cancel did not come from the sender side.
        b.putString("TYPE", "FILE_TRANSFER_CANCELED");
        b.putBoolean("SENDER_CANCEL", false);
        // The message is sent before checkGpsEnabled, which may finish the activity.
        ReceiverShareActivity.getSession(activity).sendBundle(b);
        activity.checkGpsEnabled();
    }

    /**Does nothing; the transfer goes on.
     * */
    @Override
    public void onCancel() {
    }
}
