/*
 * Opens ReceiverShareActivity from MainActivityV2 through the activity's launchGuarded helper
 * rather than through startActivity directly.
 */
package app.ui.listeners;

import android.view.View;

import com.app.share.activity.ReceiverShareActivity;
import com.drasator.shareall.activity.MainActivityV2;

public class MainActivityV2ReceiverShareListener implements View.OnClickListener 
{
    public final MainActivityV2 activity;

    public MainActivityV2ReceiverShareListener(MainActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MainActivityV2.launchGuarded(activity, ReceiverShareActivity.class);
    }
}
