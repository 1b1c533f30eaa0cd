/*
 * Handles the action button of a promo dialog. It dismisses the dialog, then acts on the first ad
 * item of the parent reached through the deep link handler's listener. A DEEPLINK subtype opens
 * that item's page, and a URL subtype opens its click URL. When there are no items, it shows a new
 * AdDialogManager dialog on the parent's activity instead.
 */
package app.promo;

import android.app.Dialog;
import android.view.View;

import app.ads2.AdDialogManager;
import app.ads2.DialogDismissCallback;

public class PromoActionClickListener implements View.OnClickListener {
    private final Dialog dialog;
    DeepLinkHandler deepLinkHandler;


    public PromoActionClickListener(DeepLinkHandler deepLinkHandler, Dialog dialog) {
        this.deepLinkHandler = deepLinkHandler;
        this.dialog = dialog;

    }

    @Override
    public void onClick(View view) {

        dialog.dismiss();
        // Precondition: listener must have been set to a DialogDismissCallback whose parent is
        // set; otherwise this cast or the next access throws.
        DialogDismissCallback callback = (DialogDismissCallback) deepLinkHandler.listener;
        if(callback.parent.adItems
                .size()>0)
        {

            // Only the first item is used. A subtype other than DEEPLINK or URL, in any letter
            // case, makes the click do nothing beyond the dismiss.
            if(callback.parent.adItems
                    .get(0).subtype.equalsIgnoreCase("DEEPLINK"))
            {
                callback.parent.dialogController.openDeepLink
                        ( callback.parent.activity,
                                callback.parent.adItems
                        .get(0).pageId);
            }
            else if(callback.parent.adItems
                    .get(0).subtype.equalsIgnoreCase("URL")){
                // Only non-empty http or https URLs are opened; any other URL does
                // nothing.
                if (callback.parent.adItems
                        .get(0).clickUrl!=null && !callback.parent.adItems
                        .get(0).clickUrl.equalsIgnoreCase("")&&  callback.parent.adItems
                        .get(0).clickUrl.startsWith("http"))
                {
                    callback.parent.dialogController.openUrl
                            ( callback.parent.activity, callback.parent.adItems
                                    .get(0).clickUrl);

                }
            }
        }
        else {
            // With an empty list, a fresh AdDialogManager is shown rather than nothing happening.
            AdDialogManager manager=new AdDialogManager();
            manager.show(callback.parent.activity);
        }

    }
}
