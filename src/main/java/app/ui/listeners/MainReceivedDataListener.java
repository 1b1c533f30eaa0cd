/*
 * Calls AdManager's showFullAds with false and then starts ReceivedDataActivity through AppUtils;
 * MainReceivedFilesListener reaches the same screen but logs analytics and runs the steps in the
 * other order.
 */
package app.ui.listeners;

import android.view.View;

import com.drasator.shareall.activity.MainActivity;
import com.drasator.shareall.activity.ReceivedDataActivity;

import app.ads.AdManager;
import app.util.AppUtils;

public class MainReceivedDataListener  implements View.OnClickListener {
    private final MainActivity activity;

    public MainReceivedDataListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AdManager.getInstance().showFullAds(activity, false);
        AppUtils.startActivityByClass(activity, ReceivedDataActivity.class);
    }
}
