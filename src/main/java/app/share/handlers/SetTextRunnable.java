/*
 * Sets the sender screen's status text to a string captured at construction. This lets the text
 * change be posted as a Runnable.
 */
package app.share.handlers;

import com.app.share.activity.SenderDeviceActivity;

public class SetTextRunnable
    implements Runnable
{

    @Override
    public void run()
    {
        SenderDeviceActivity.getStatusText( activity).setText(text);
    }

    public final SenderDeviceActivity activity;
    public final String text;

    public SetTextRunnable(SenderDeviceActivity senderdeviceactivity, String s)
    {
        activity = senderdeviceactivity;
        text = s;
    }
}
