/*
 * Shows a short toast reading No Internet Connectivity on every click, with the held MainActivity
 * as context; it checks no connection state and starts nothing.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.Toast;

import com.drasator.shareall.activity.MainActivity;

public class MainNoInternetListener implements View.OnClickListener {
    private final MainActivity activity;

    public MainNoInternetListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Toast.makeText(activity, "No Internet Connectivity", Toast.LENGTH_SHORT).show();
    }
}
