/*
 * Negative dialog button handler that dismisses the dialog and then calls onCancel on the stored
 * ActionListener. This way the button and a dialog cancel share one callback path, and a null
 * skips only its own step.
 */
package app.share.handlers;

import android.content.DialogInterface;

import app.share.listener.ActionListener;

public class NegativeClickListener
    implements android.content.DialogInterface.OnClickListener
{

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
        if(dialoginterface != null)
            dialoginterface.dismiss();
        if(callback != null)
            callback.onCancel();
    }

    public final ActionListener callback;

    public NegativeClickListener(BaseActivity baseactivity, ActionListener actionlistener)
    {
        callback = actionlistener;
    }
}
