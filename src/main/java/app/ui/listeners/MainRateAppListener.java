/*
 * On a click, fetches the reward helper through MainActivity's static getRewardHelper and calls
 * its showRateApp with the same activity and false.
 */
package app.ui.listeners;

import android.view.View;

import com.drasator.shareall.activity.MainActivity;

public class MainRateAppListener implements View.OnClickListener {

    private final MainActivity activity;

    public MainRateAppListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MainActivity.getRewardHelper(activity).showRateApp(activity, false);
    }
}
