/*
 * Opens ShareLinkPromptActivity from MainActivity through AppUtils.startActivityByClass. No
 * analytics event or ad call goes with this click.
 */
package app.ui.listeners;

import android.view.View;

import app.util.AppUtils;
import com.drasator.shareall.activity.MainActivity;
import com.drasator.shareall.activity.ShareLinkPromptActivity;

public class MainShareLinkListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainShareLinkListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppUtils.startActivityByClass(activity, ShareLinkPromptActivity.class);
    }
}
