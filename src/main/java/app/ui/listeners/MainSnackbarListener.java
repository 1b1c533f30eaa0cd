/*
 * Shows a long Snackbar anchored to the clicked view with a fixed message. Because setAction is
 * passed a null listener, the Snackbar hides the action button, so only the message appears.
 */
package app.ui.listeners;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.drasator.shareall.activity.MainActivityV2;

public class MainSnackbarListener implements View.OnClickListener {
    public MainSnackbarListener(MainActivityV2 activity) {
    }

    @Override
    public void onClick(View view) {
        Snackbar snackbar = Snackbar.make(view, "Replace with your own action", Snackbar.LENGTH_LONG);
        snackbar.setAction("Action", null);
        snackbar.show();
    }
}
