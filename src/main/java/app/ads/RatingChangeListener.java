/*
 * Updates the submit button as the rating bar changes: grey text at zero stars, white text and
 * enabled at any positive rating.
 */
package app.ads;

import com.drasator.shareall.R;

import android.content.Context;
import android.widget.Button;
import android.widget.RatingBar;


public class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final Button button;
    public final Context context;

    public RatingChangeListener(DialogHost host, Button button, Context context) {
        this.button = button;
        this.context = context;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // Reads the bar's current rating rather than the rating parameter; once enabled, the
        // button is not disabled again here.
        if (ratingBar.getRating() <= 0) {
            button.setTextColor(context.getResources().getColor(R.color.dark_grey));
        } else {
            button.setTextColor(context.getResources().getColor(android.R.color.white));
            button.setEnabled(true);
        }
    }
}
