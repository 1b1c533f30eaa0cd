/*
 * Finishes the given PromoActivity when its view is clicked, which closes that screen.
 */
package app.promo.click;

import android.view.View;

public class FinishClickListener implements View.OnClickListener {
    private final PromoActivity activity;


    public FinishClickListener(PromoActivity activity) {

        this.activity = activity;

    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }

}
