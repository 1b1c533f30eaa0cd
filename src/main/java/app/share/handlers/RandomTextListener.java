/*
 * Forwards a tap on a device in RandomTextView to SenderDeviceActivity.accessHandleSendRequest,
 * along with that entry's DeviceItem. The tapped view itself is not used.
 */
package app.share.handlers;

import android.view.View;

import app.connect.DeviceItem;

import com.app.share.activity.SenderDeviceActivity;
import com.app.share.views.RandomTextView;

public class RandomTextListener
    implements RandomTextView.OnRippleViewClickListener
{

    public final SenderDeviceActivity mActivity;

    public RandomTextListener(SenderDeviceActivity senderdeviceactivity)
    {
        mActivity = senderdeviceactivity;
    }

    @Override
    public void onRippleViewClicked(View view, DeviceItem item)
    {
        SenderDeviceActivity.accessHandleSendRequest(mActivity, item);
    }
}
