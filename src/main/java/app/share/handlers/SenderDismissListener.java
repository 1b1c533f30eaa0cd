package app.share.handlers;

import android.content.DialogInterface;

import com.app.share.activity.SenderDeviceActivity;

import b.b.a.n_2;

public class SenderDismissListener
    implements android.content.DialogInterface.OnDismissListener
{

    @Override
    public void onDismiss(DialogInterface dialoginterface)
    {
        SenderDeviceActivity.setWifiErrorDialog( activity, (n_2)null);
        activity.finish();
    }

    public final SenderDeviceActivity activity;

    public SenderDismissListener(SenderDeviceActivity senderdeviceactivity)
    {
        activity = senderdeviceactivity;
    }
}
