/*
 * Shows a prompt offering two tools, batch uninstall and software update, with a banner ad only
 * when the device is online. Each choice shows a full-screen ad, logs an analytics event carrying
 * the clicked view's id, opens the matching screen and finishes this prompt, so back does not
 * return to it.
 */
package com.drasator.shareall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import app.ads.AdManager;
import app.ads2.AdsHelper;
import analytics.util.AnalyticsHelper;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.drasator.shareall.R;
import com.drasator.shareall.batchuninstaller.BatchUninstaller;

public class ToolsPromptActivity extends AppCompatActivity {

    public FirebaseAnalytics firebaseAnalytics;

    public RelativeLayout relative;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tools_prompt);
        // ButterKnife.bind fills relative through ToolsPromptActivity_ViewBinding; it must run
        // before relative is used below, or that line throws a NullPointerException.
        ButterKnife.bind(this);

        //Firebase Analytics

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        LinearLayout linearlayout = (LinearLayout) findViewById(R.id.adsbanner);

        LinearLayout bannerAdsLayout = (LinearLayout) findViewById(R.id.adsbanner);
        RelativeLayout mProgressLayout = (RelativeLayout) findViewById(R.id.ads_layout);

        // Offline, the ad container is hidden and no banner view is requested.
        if (AdsHelper.isNetworkConnected(this)) {
            relative.setVisibility(View.VISIBLE);
            bannerAdsLayout.addView(AdManager.getInstance().getBannerView(this));
        } else {
            relative.setVisibility(View.GONE);
        }
    }

    /**
     * The clicked view is used only for its id in the logged event.
     */
    public void setBatch_uninstaller(View view) {
        AdManager.getInstance().showFullAds(this, false);

        AnalyticsHelper.logIntEvent(firebaseAnalytics, "Batch", "Batch_Uninstaller_Prompt", view.getId());

        Intent batch = new Intent(ToolsPromptActivity.this, BatchUninstaller.class);
        startActivity(batch);
        finish();
    }

    public void setSoftware_updateLayout(View view) {
        AdManager.getInstance().showFullAds(this, false);

        AnalyticsHelper.logIntEvent(firebaseAnalytics, "ToolsPrompt", "Software_Update_Prompt", view.getId());

        Intent soft = new Intent(ToolsPromptActivity.this, com.drasator.shareall.softwareupdate.SoftwareUpdatePromptActivity.class);
        startActivity(soft);
        finish();
    }
}
