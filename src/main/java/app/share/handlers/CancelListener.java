/*
 * Passes a dialog cancel, such as a back press, to the stored ActionListener's onCancel. A null
 * callback makes cancelling do nothing.
 */
package app.share.handlers;

import android.content.DialogInterface;

import app.share.listener.ActionListener;

public class CancelListener
    implements android.content.DialogInterface.OnCancelListener
{

    @Override
    public void onCancel(DialogInterface dialoginterface)
    {
        if(callback != null)
            callback.onCancel();
    }

    public final ActionListener callback;

    public CancelListener(BaseActivity baseactivity, ActionListener actionlistener)
    {
        callback = actionlistener;
    }
}
