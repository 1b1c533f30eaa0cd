/*
 * Click handler that only shows a long snackbar with fixed text on the clicked view; the activity
 * given to the constructor is not stored.
 */
package app.ui.listeners;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.drasator.shareall.activity.MainActivity;

public class SnackbarPlaceholderClickListener implements View.OnClickListener {
    public SnackbarPlaceholderClickListener(MainActivity activity) {
    }

    @Override
    public void onClick(View v) {
        Snackbar shackbar = Snackbar.make(v, "Replace with your own action", Snackbar.LENGTH_LONG)
                .setAction("Action", null);
        shackbar.show();
    }
}
