/*
 * On each click, builds a new AdsHelper and calls showRateApp with the held MoreActivity; unlike
 * the More navigation listeners, it leaves that activity open.
 */
package app.ui.listeners;

import android.view.View;

import com.drasator.shareall.activity.MoreActivity;

import app.ads2.AdsHelper;

public class MoreActivityCp2RateListener implements View.OnClickListener {
    private final MoreActivity activity;

    public MoreActivityCp2RateListener(MoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        new AdsHelper().showRateApp(activity);
    }
}
