/*
 * Dialog button handler that dismisses the dialog and then calls the stored ActionListener's
 * onConfirm.
 */
package app.share.handlers;

import android.content.DialogInterface;

import app.share.listener.ActionListener;

public class ConfirmClickListener
    implements android.content.DialogInterface.OnClickListener
{

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
        // Dismissing first means the dialog is already gone when onConfirm runs. A null dialog or
        // a null callback skips only its own step.
        if(dialoginterface != null)
            dialoginterface.dismiss();
        if(callback != null)
            callback.onConfirm();
    }

    public final ActionListener callback;

    public ConfirmClickListener(BaseActivity baseactivity, ActionListener actionlistener)
    {
        callback = actionlistener;
    }
}
