/*
 * Closes the rating dialog on click, logging a dismiss analytics event only when the dialog sits
 * in an ExitAdsActivity.
 */
package app.ads;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import app.ui.ExitAdsActivity;

import analytics.util.AnalyticsHelper;

public class RateDismissListener implements View.OnClickListener {
    public final Context context;
    public final Dialog dialog;

    /**
     * The host argument is accepted but not stored; only context and dialog are used.
     */
    public RateDismissListener(DialogHost host, Context context, Dialog dialog) {
        this.context = context;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View view) {

        if (context instanceof ExitAdsActivity) {

            AnalyticsHelper.logEvent(context,"AN_FIREBASE_RATE_US_DISMISS_BTN");
        }
        dialog.dismiss();
    }
}
