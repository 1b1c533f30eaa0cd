/*
 * Inflates the cache cleaner layout, appends the AdManager banner view into its adsLayout
 * container and releases the AdManager singleton when the activity is destroyed.
 */
package com.drasator.shareall.cachecleaner;

import android.os.Bundle;
import android.widget.LinearLayout;

import app.ads.AdManager;

import androidx.appcompat.app.AppCompatActivity;

import com.drasator.shareall.R;

/**
 * Hosts the cache cleaner screen together with a banner ad.
 */
public class CleanerActivity extends AppCompatActivity {
    @Override
    public void onBackPressed() {
        // Routes back presses through the dispatcher: its enabled callbacks run first, otherwise
        // the default back handling applies.
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cachecleaner_cleaner_activity);
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.adsLayout);
        linearLayout.addView(AdManager.getInstance().getBannerView(this));
    }


    @Override
    public void onDestroy() {
        AdManager.getInstance().release();
        super.onDestroy();
    }

}
