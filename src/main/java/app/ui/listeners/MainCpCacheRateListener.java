package app.ui.listeners;

import android.view.View;

import com.drasator.shareall.activity.MainActivity;

import app.ads2.AdsHelper;

public class MainCpCacheRateListener implements View.OnClickListener {

    private final MainActivity activity;

    public MainCpCacheRateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        System.out.println("ding checked check 02");
        // The same dialog as MoreActivityCp2RateListener, shown from the main screen after a console
        // print.
        new AdsHelper().showRateApp(activity);
    }
}
