/*
 * Hosts a DownloadProgressFragment in R.id.container with a banner ad below it; the layout comes
 * from getLayoutId.
 */
package com.telnevia.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentTransaction;

import app.listeners.BaseAlertActivity;
import app.downloader.ui.DownloadProgressFragment;

import com.drasator.shareall.R;

public class PasteLinkActivity extends BaseAlertActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The fragment is added only on first creation; on recreation the restored one is kept.
        if (savedInstanceState == null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.container, new DownloadProgressFragment());
            fragmentTransaction.commit();
        }

        // Unlike the fragment, the banner is added on every creation, including after recreation.
        addBannerAd((LinearLayout) findViewById(R.id.adslayout));
    }

    @Override
    public int getLayoutId() {
        return  R.layout.activity_paste_link;
    }
}
