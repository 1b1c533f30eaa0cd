/*
 * Dialog button handler that starts MainActivity from the sender screen. The intent carries an
 * empty "key" extra and a fixed flag value set through setFlags.
 */
package app.share.handlers;

import android.content.DialogInterface;
import android.content.Intent;

import com.app.share.activity.SenderDeviceActivity;
import com.drasator.shareall.activity.MainActivity;

public class OpenMainClickListener
    implements android.content.DialogInterface.OnClickListener
{

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
        Intent intent = new Intent( activity, MainActivity.class);
        intent.putExtra("key", "");
        // setFlags replaces any flags already on the intent rather than adding to them.
        intent.setFlags(0x10008000);
        activity.startActivity(intent);
    }

    public final SenderDeviceActivity activity;

    public OpenMainClickListener(SenderDeviceActivity senderdeviceactivity)
    {
        activity = senderdeviceactivity;
    }
}
