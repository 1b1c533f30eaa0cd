/*
 * Answers the hotspot retry dialog. Both buttons clear the activity's hotspot flag, so a later
 * failure can show the dialog again. Cancel leaves through onBackPressed, and confirm opens the
 * hotspot screen.
 */
package app.share.handlers;

import com.app.share.activity.ReceiverShareActivity;

import app.share.listener.ActionListener;

public class HotspotRetryListener
    implements ActionListener
{

    @Override
    public void onCancel()
    {
        // The activity is reached through the owning HotspotCallback.
        ReceiverShareActivity.setHotspotFlag(callback.mActivity, false);
        callback.mActivity.onBackPressed();
    }

    @Override
    public void onConfirm()
    {
        ReceiverShareActivity.setHotspotFlag(callback.mActivity, false);
        ReceiverShareActivity.openHotspotScreen(callback.mActivity);
    }

    public final HotspotCallback callback;

    public HotspotRetryListener(HotspotCallback hotspotcallback)
    {
        callback = hotspotcallback;
    }
}
