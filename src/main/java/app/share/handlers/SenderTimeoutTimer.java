package app.share.handlers;

import android.os.CountDownTimer;

import com.app.share.activity.ReceiverShareActivity;
import com.drasator.shareall.R;

/**Timer that waits for the sender device; when it finishes, a retry dialog is shown
 * and the hotspot is disabled.
 */

public class SenderTimeoutTimer extends CountDownTimer {

    final ReceiverShareActivity activity;

    public SenderTimeoutTimer(ReceiverShareActivity receiverShareActivity, long TIMEOUT, long seconds) {

        // CountDownTimer takes milliseconds for both values, so TIMEOUT is the total wait and
        // seconds is the tick interval.
        super(TIMEOUT, seconds);
        activity = receiverShareActivity;
    }

    /**Not using.
     * */
    @Override
    public void onTick(long l) {
    }

    /**Timer stops and shows retrying options for user.*/
    @Override
    public void onFinish() {

        // The retry dialog comes first, then the hotspot is disabled. Retry recreates the
        // activity, and cancel checks the location state.
        activity.showConfirmDialogResource(R.string.sender_device_not_found, R.string.retry, new RetryDialogListener(this));
        activity.disableHotspot();
    }
}
