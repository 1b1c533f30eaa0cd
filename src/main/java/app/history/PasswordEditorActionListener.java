/*
 * Routes the password field's keyboard action to ScanOreoHotSpotFragment.submitPassword, which
 * still applies the Connect button's enabled check before sending.
 */
package app.history;

import android.view.KeyEvent;
import android.widget.TextView;

public class PasswordEditorActionListener implements TextView.OnEditorActionListener {

    public final ScanOreoHotSpotFragment fragment;

    public PasswordEditorActionListener(ScanOreoHotSpotFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Other action ids return false, so the widget keeps its default handling for them.
        if (actionId != 4) {
            return false;
        }
        ScanOreoHotSpotFragment.submitPassword(this.fragment);
        return true;
    }
}
