/*
 * Behaves the same as MainNoInternetListener: each click shows a short No Internet Connectivity
 * toast from the held MainActivity, without checking connectivity or navigating.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.Toast;

import com.drasator.shareall.activity.MainActivity;

public class MainOfflineToastListener implements View.OnClickListener {
    private final MainActivity activity;

    public MainOfflineToastListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Toast.makeText(activity, "No Internet Connectivity", Toast.LENGTH_SHORT).show();
    }
}
