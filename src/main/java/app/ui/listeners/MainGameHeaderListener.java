/*
 * Each click creates a fresh Utils and calls openGameUrl with the held MainActivity and the fixed
 * string header_floatingicon; no ad call or navigation happens here.
 */
package app.ui.listeners;

import android.view.View;

import com.app.share.util.Utils;
import com.drasator.shareall.activity.MainActivity;

public class MainGameHeaderListener implements View.OnClickListener {

    private final MainActivity activity;

    public MainGameHeaderListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        new Utils().openGameUrl(activity, "header_floatingicon");
    }
}
