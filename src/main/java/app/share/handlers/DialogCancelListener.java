/*
 * Gives a dialog cancel to the stored ActionListener through its onCancel. When no callback was
 * supplied, cancelling does nothing further.
 */
package app.share.handlers;

import android.content.DialogInterface;

import app.share.listener.ActionListener;

public class DialogCancelListener
    implements android.content.DialogInterface.OnCancelListener
{

    @Override
    public void onCancel(DialogInterface dialoginterface)
    {
        if(callback != null)
            callback.onCancel();
    }

    public final ActionListener callback;

    public DialogCancelListener(BaseActivity baseactivity, ActionListener actionlistener)
    {
        callback = actionlistener;
    }
}
