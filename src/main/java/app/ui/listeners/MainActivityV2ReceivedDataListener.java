/*
 * Opens ReceivedDataActivity from MainActivityV2 with AppUtils.startActivityByClass. No ad or
 * analytics call is made, so the click only launches that screen.
 */
package app.ui.listeners;

import android.view.View;

import com.drasator.shareall.activity.MainActivityV2;
import com.drasator.shareall.activity.ReceivedDataActivity;

import app.util.AppUtils;

public class MainActivityV2ReceivedDataListener implements View.OnClickListener {
    public final MainActivityV2 activity;

    public MainActivityV2ReceivedDataListener(MainActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppUtils.startActivityByClass(activity, ReceivedDataActivity.class);
    }
}
