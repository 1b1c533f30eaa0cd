/*
 * Closes the given dialog on click and does nothing else; the deep link handler passed to the
 * constructor is not kept.
 */
package app.promo;

import android.app.Dialog;
import android.view.View;

public class PromoDismissClickListener implements View.OnClickListener {
    private final Dialog dialog;

    public PromoDismissClickListener(DeepLinkHandler deepLinkHandler, Dialog dialog) {
        this.dialog = dialog;

    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();

    }
}
