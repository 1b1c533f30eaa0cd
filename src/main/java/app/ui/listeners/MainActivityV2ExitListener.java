/*
 * Dialog button handler that ends the whole process with System.exit(0), whatever button index it
 * receives.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.drasator.shareall.activity.MainActivityV2;

public class MainActivityV2ExitListener implements DialogInterface.OnClickListener 
{
    public MainActivityV2ExitListener(MainActivityV2 activity) 
    {

    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        System.exit(0);
    }
}
