package app.ads;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;
import android.view.View;
import android.view.Window;

import app.promo2.AppSettings;

import com.drasator.shareall.R;

/**
 * The rate prompt: a star bar, a submit button and a later button. Submitting with no stars keeps
 * the dialog with a hint, 1 to 3 stars ask for feedback, and 4 or 5 open the store page.
 */
public class DialogHost {

    public void showRateApp(Context context, boolean isExitAds) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_rate_app);
        TextView title = dialog.findViewById(R.id.rate_title);
        TextView message = dialog.findViewById(R.id.rate_message);
        if (!AppSettings.rateTitle.isEmpty()) {
            title.setText(AppSettings.rateTitle);
        }
        if (!AppSettings.rateText.isEmpty()) {
            message.setText(AppSettings.rateText);
        }
        RatingBar ratingBar = dialog.findViewById(R.id.rate_bar);
        Button submit = dialog.findViewById(R.id.rate_submit);
        View later = dialog.findViewById(R.id.rate_later);
        ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(this, submit, context));
        submit.setOnClickListener(new RateSubmitListener(this, ratingBar, context, isExitAds, dialog));
        later.setOnClickListener(new RateDismissListener(this, context, dialog));
        dialog.show();
    }
}
