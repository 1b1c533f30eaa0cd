package app.ads2;

import android.content.Context;
import android.content.DialogInterface;

public class OpenStoreUrlDialogListener implements DialogInterface.OnClickListener {
    public final AdDialogManager dialogManager;

    public final Context context;

    public OpenStoreUrlDialogListener(AdDialogManager dialogManager, Context context) {
        this.dialogManager = dialogManager;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The button index is ignored. Any press opens the store URL with the
        // context captured at construction.
        this.dialogManager.openStoreUrl(this.context);
    }
}
