/*
 * Confirm handler for stopping a transfer from the sender side. It sends the peer a cancel bundle
 * and closes the screen. Declining does nothing.
 */
package app.share.handlers;

import android.os.Bundle;

import com.app.share.activity.SenderDeviceActivity;

import app.connect.DeviceConnection;
import app.share.listener.ActionListener;

public class FileTransferCancelListener
    implements ActionListener
{

    @Override
    public void onCancel()
    {
    }

    @Override
    public void onConfirm()
    {
        Bundle bundle = new Bundle();
        bundle.putString("TYPE", "FILE_TRANSFER_CANCELED");
        bundle.putBoolean("SENDER_CANCEL", true);
        DeviceConnection connection = activity.deviceScanner.connection;
        // With no open connection the peer gets no message, but the activity still finishes.
        if(connection != null)
            connection.sendBundle(bundle);
        activity.finish();
    }

    public final SenderDeviceActivity activity;

    public FileTransferCancelListener(SenderDeviceActivity senderdeviceactivity)
    {
        activity = senderdeviceactivity;
    }
}
