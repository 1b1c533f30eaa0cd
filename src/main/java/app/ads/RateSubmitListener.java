/*
 * Acts on the rating dialog's submit button by the chosen star count: zero asks the user to pick
 * stars, above zero up to three swaps in a feedback dialog, and higher ratings open the store
 * rating link. ExitAdsActivity hosts also log the rating to analytics.
 */
package app.ads;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RatingBar;
import android.widget.Toast;

import app.ui.ExitAdsActivity;

import analytics.util.AnalyticsHelper;
import app.ads2.AdsHelper;
import app.promo2.AppSettings;
import com.drasator.shareall.R;

public class RateSubmitListener implements View.OnClickListener {
    public final RatingBar ratingBar;
    public final Context context;
    public final boolean isExitAds;
    public final Dialog dialog;

    public RateSubmitListener(DialogHost host, RatingBar ratingBar, Context context, boolean isExitAds, Dialog dialog) {
        this.ratingBar = ratingBar;
        this.context = context;
        this.isExitAds = isExitAds;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View view) {

        float rating = ratingBar.getRating();

        // isExitAds picks the event prefix and the float rating is embedded as is, e.g. 4.0 gives
        // AN_Exit_RateApp_4.0Rate.
        if (context instanceof ExitAdsActivity) {
            if (isExitAds)
                AnalyticsHelper.logEvent( context,"AN_Exit_RateApp_"+rating+"Rate");
            else
                AnalyticsHelper.logEvent( context,"AN_RateApp_" +rating+ "Rate");
        }

        // Zero leaves the dialog open so the user can choose stars and submit again.
        if (rating == 0) {
            Toast.makeText(context, "Please select rating stars", Toast.LENGTH_SHORT).show();
        } else if (rating > 0 & rating <= 3) {

            System.out.println("Rate App URL is 0 PPPP");
            dialog.dismiss();

            // The rating dialog is dismissed first, then a feedback dialog opens with the
            // low-rating message.
            new AdsHelper().showFeedbackDialog(context, context.getString(R.string.feedback_low_rating));




        } else
        {
            System.out.println("Rate App URL is 0 ");
            AdsHelper adsHelper = new AdsHelper();
            try {
                System.out.println("Rate App URL is " + AppSettings.RATE_APP_URL);
                // FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context; a failed
                // launch is only logged and the dialog is still dismissed.
                Intent intent = new Intent("android.intent.action.VIEW",
                        Uri.parse(AppSettings.RATE_APP_URL));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);

            } catch (Exception exception) {
                System.out.println("Rate App URL is exp  " + exception.getMessage());
            }


            dialog.dismiss();
        }
    }
}
