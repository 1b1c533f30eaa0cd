package app.ui;

import android.os.Bundle;
import android.os.Handler;

import b.b.a.o_2;

import app.resources.drawable.LayoutIds;
import core.screen.AdsTimeoutRunnable;

public class AdsLoadingActivity extends o_2 {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_adsloading);
        // The delay comes from the "timer" extra and defaults to 2000 ms when the extra is absent.
        new Handler().postDelayed(new AdsTimeoutRunnable(this), getIntent().getIntExtra("timer", 2000));
    }
}
