package app.share.handlers;

import app.share.listener.ActionListener;

/**Listener for the retry dialog shown when the sender device was not found.
 * */

public class RetryDialogListener implements ActionListener {

    private final SenderTimeoutTimer timer;


    public RetryDialogListener(SenderTimeoutTimer senderTimeoutTimer) {

        timer = senderTimeoutTimer;
    }

    /**Recreates the activity to retry.
     * */
    @Override
    public void onConfirm() {

        // Recreating restarts the activity and its whole receive flow, which counts as a retry.
        timer.activity.recreate();
    }

    /**Checks the location state before leaving.
     * */
    @Override
    public void onCancel() {

        // Declining the retry goes to checkGpsEnabled, which either asks to turn location off or
        // leaves.
        timer.activity.checkGpsEnabled();
    }
}
