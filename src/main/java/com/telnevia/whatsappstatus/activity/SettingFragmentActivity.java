/*
 * Hosts the SettingAlarmManager fragment in R.id.container and adds an ad banner below it,
 * choosing the banner by AppSettings.bannerType.
 */
package com.telnevia.whatsappstatus.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentTransaction;

import app.ads.AdManager;
import app.promo2.AppSettings;
import app.story.StoryBaseActivity;

import com.telnevia.whatsappstatus.SettingAlarmManager;
import com.drasator.shareall.R;

public class SettingFragmentActivity extends StoryBaseActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_fragment_setting);
        // On recreation the FragmentManager restores the fragment already added, so adding only
        // when bundle is null prevents a second copy.
        if (bundle == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.container, new SettingAlarmManager());
            transaction.commit();
        }

        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.ads_layout);

        // A value of "1" selects the primary banner; anything else selects the fallback.
        if ((AppSettings.bannerType.equalsIgnoreCase("1"))) {

            linearLayout.addView(AdManager.getInstance().getBannerView(this));

        } else {

            linearLayout.addView(AdManager.getInstance().getFallbackBannerAd(this));

        }
    }
}
