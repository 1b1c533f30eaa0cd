/*
 * Action callback handed to the deep link handler, holding the remove-ads click that created it.
 */
package app.ads2;

import app.promo.DeepLinkHandler;

public class DialogDismissCallback implements DeepLinkHandler.ActionCallback {

    public final RemoveAdsDialogClick parent;

    public DialogDismissCallback(RemoveAdsDialogClick parent) {
        this.parent = parent;
    }
}
