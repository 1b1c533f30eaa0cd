package com.sharing.app.listeners;

import android.view.View;

import app.ads2.AdsHelper;

import com.drasator.shareall.activity.MainActivity;

/**
 * The first cross-promotion tile on the home screen: opens the rate prompt.
 */
public class MainCp1ClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainCp1ClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        new AdsHelper().showRateApp(activity);
    }
}
