/*
 * Each click calls openGameUrl on a new Utils with the held MainActivity and the string
 * home_bottom_listview; only that string differs from the banner and header listeners.
 */
package app.ui.listeners;

import android.view.View;

import com.app.share.util.Utils;
import com.drasator.shareall.activity.MainActivity;

public class MainHomeListViewListener implements View.OnClickListener {

    private final MainActivity activity;

    public MainHomeListViewListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        new Utils().openGameUrl(activity, "home_bottom_listview");
    }
}
