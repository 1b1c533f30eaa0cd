/*
 * Makes a view click act like the system Back button on DetailsActivity by calling its
 * onBackPressed, so any back handling the activity defines also runs.
 */
package app.ui.listeners;

import android.view.View;

import com.drasator.shareall.activity.DetailsActivity;

public class DetailsBackListener implements View.OnClickListener {
    public final DetailsActivity activity;

    public DetailsBackListener(DetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
