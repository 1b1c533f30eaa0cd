/*
 * Dialog button handler that always dismisses the dialog. It also finishes the activity only when
 * constructed with type 1. Any other type leaves the screen open.
 */
package app.share.handlers;

import android.content.DialogInterface;

public class FinishOnClickListener
    implements android.content.DialogInterface.OnClickListener
{

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.dismiss();
        if(type == 1)
            baseActivity.finish();
    }

    public final BaseActivity baseActivity;
    public final int type;

    public FinishOnClickListener(BaseActivity baseactivity, int i)
    {
        baseActivity = baseactivity;
        type = i;
    }
}
