package app.share.handlers;

import com.app.share.activity.ReceiverShareActivity;

import app.share.listener.ActionListener;

/**Listener that triggers the back button's event on Receiver activity.
 * */

public class ReceiverExitListener implements ActionListener {

    private final ReceiverShareActivity activity;


    public ReceiverExitListener(ReceiverShareActivity receiverShareActivity) {

        activity = receiverShareActivity;
    }

    /**Triggers back button's event.
     * */
    @Override
    public void onConfirm() {

        // Both confirm and cancel go back, so dismissing the dialog also leaves the screen through
        // onBackPressed.
        activity.onBackPressed();
    }

    /**Triggers back button's event.
     * */
    @Override
    public void onCancel() {

        activity.onBackPressed();
    }
}
