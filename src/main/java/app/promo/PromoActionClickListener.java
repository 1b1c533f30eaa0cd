package app.promo;

import android.app.Dialog;
import android.view.View;

import app.ads2.AdDialogManager;
import app.ads2.DialogDismissCallback;

/**
 * Action button of the promo dialog. It dismisses the dialog, then acts on the first ad item, or
 * shows the ad dialog when there are no items.
 */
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
        // The handler's listener must be a DialogDismissCallback, or this cast throws.
        DialogDismissCallback callback = (DialogDismissCallback) deepLinkHandler.listener;
        if(callback.removeAdsClick.adItems
                .size()>0)
        {

            // Only the first item decides the action. Its subtype is compared ignoring case and
            // must not be null.
            if(callback.removeAdsClick.adItems
                    .get(0).subtype.equalsIgnoreCase("DEEPLINK"))
            {
                callback. removeAdsClick.dialogController.openDeepLink
                        ( callback. removeAdsClick.activity,
                                callback. removeAdsClick.adItems
                        .get(0).pageId);
            }
            else if(callback.removeAdsClick.adItems
                    .get(0).subtype.equalsIgnoreCase("URL")){
                // Only non-empty URLs that start with "http:" are opened; any other URL does
                // nothing.
                if (callback.removeAdsClick.adItems
                        .get(0).clickUrl!=null && !callback.removeAdsClick.adItems
                        .get(0).clickUrl.equalsIgnoreCase("")&&  callback.removeAdsClick.adItems
                        .get(0).clickUrl.startsWith("http:"))
                {
                    callback. removeAdsClick.dialogController.openUrl
                            ( callback. removeAdsClick.activity, callback. removeAdsClick.adItems
                                    .get(0).clickUrl);

                }
            }
        }
        else {
            AdDialogManager manager=new AdDialogManager();
            manager.show(callback.removeAdsClick.activity);
        }

    }
}
