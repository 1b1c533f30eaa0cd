package com.drasator.shareall.cachecleaner;

import android.os.Bundle;
import android.widget.LinearLayout;

import app.ads.AdManager;

import b.b.a.o_2;

import com.drasator.shareall.R;

/**
 * Hosts the cache cleaner screen together with a banner ad.
 */
public class CleanerActivity extends o_2 {
    @Override
    public void onBackPressed() {
        mOnBackPressedDispatcher.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cachecleaner_cleaner_activity);
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.adsLayout);
        // adsLayout must exist in cachecleaner_cleaner_activity, since the result of findViewById
        // is used without a null check.
        linearLayout.addView(AdManager.getInstance().getBannerView(this));
    }


    @Override
    public void onDestroy() {
        // Releases the banner before the superclass teardown; the banner was attached to adsLayout
        // in onCreate.
        AdManager.getInstance().destroyBanner();
        super.onDestroy();
    }

}
