package app.share.handlers;

import com.app.share.activity.ReceiverShareActivity;

import app.share.listener.ActionListener;

/**Listener for confirmation of "press back button" on Receiver activity.
 * */

public class ReceiverBackListener implements ActionListener {

    private final ReceiverShareActivity activity;


    public ReceiverBackListener(ReceiverShareActivity activity) {

        this.activity = activity;
    }

    /**
     * Triggers back button's event.
     * */
    @Override
    public void onConfirm() {

        // Both confirm and cancel go back, so dismissing the dialog also leaves the screen through
        // onBackPressed.
        activity.onBackPressed();
    }

    /**
     * Triggers back button's event.
     * */
    @Override
    public void onCancel() {

        activity.onBackPressed();
    }
}
