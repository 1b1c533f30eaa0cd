package app.ads2;

import android.content.Context;
import android.content.DialogInterface;

public class OpenPromoLinkDialogListener implements DialogInterface.OnClickListener {
    public final AdDialogManager dialogManager;

    public final Context context;

    public OpenPromoLinkDialogListener(AdDialogManager dialogManager, Context context) {
        this.dialogManager = dialogManager;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The button index is ignored. Any press opens the promo link with the
        // captured context.
        this.dialogManager.openPromoLink(this.context);
    }
}
