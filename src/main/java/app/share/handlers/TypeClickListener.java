/*
 * Dialog button handler that dismisses the dialog and then asks for one permission, chosen by the
 * type given at construction: 1 storage, 2 accounts, 3 location, 4 camera. Any other type only
 * dismisses the dialog.
 */
package app.share.handlers;

import android.content.DialogInterface;

public class TypeClickListener
    implements android.content.DialogInterface.OnClickListener
{
    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.dismiss();
        if(type == 1)
            baseActivity.requestStoragePermission();
        else
        if(type == 2)
            baseActivity.requestAccountsPermission();
        else
        if(type == 3)
            baseActivity.requestLocationPermission();
        else
        if(type == 4)
            baseActivity.requestCameraPermission();
    }

    public final BaseActivity baseActivity;
    public final int type;

    public TypeClickListener(BaseActivity baseactivity, int i)
    {
        baseActivity = baseactivity;
        type = i;
    }
}
