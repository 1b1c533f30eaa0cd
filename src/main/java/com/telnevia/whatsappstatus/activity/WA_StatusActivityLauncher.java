/*
 * Shows the story list screen: a toolbar back image, a banner ad, and a StoryFragmentV2 placed in
 * the container view. The layout id comes from getLayoutId, the banner is passed to the base
 * class's addBannerAd, and the back image gets a FinishClickListener built with this activity.
 */
package com.telnevia.whatsappstatus.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentTransaction;

import com.telnevia.whatsappstatus.v2.fragment.StoryFragmentV2;
import com.drasator.shareall.R;

import app.listeners.BaseAlertActivity;
import app.story.FinishClickListener;

public class WA_StatusActivityLauncher extends BaseAlertActivity {

    public ImageView backButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These lookups come after super.onCreate, since the views are found in the content that
        // call leaves in place.
        backButton = findViewById(R.id.tool_back_image);

        LinearLayout banner_ad = findViewById(R.id.banner_ad);
        addBannerAd(banner_ad);

        // A new fragment is added only on a fresh start; a restored one is kept.
        if (savedInstanceState == null) {
            FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
            beginTransaction.add(R.id.container, new StoryFragmentV2());
            // commit schedules the add rather than running it at once, so the fragment appears
            // after onCreate returns.
            beginTransaction.commit();
        }
        backButton.setOnClickListener(new FinishClickListener(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.status_launcher_layout;
    }

}
