/*
 * Shows a full-screen ad over a progress screen, then routes onward. The "full_ads_type" extra
 * ("Launch", "Exit" or "navigation", case ignored) decides which AdManager method runs, and each
 * is given an AdClosed callback built with this activity. With no network no ad is requested and
 * navigateAndFinish runs at once. The back button runs the same method: Launch starts
 * MainActivity, Exit delegates to AdManager.handleExit, and every type then finishes.
 * startActivityWithExtras forwards a click_type/click_value pair from the incoming intent to the
 * next screen.
 */
package com.app.share.engine;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ProgressBar;

import app.share.handlers.BaseActivity;

import app.ads.AdManager;
import app.ads2.AdsHelper;

import app.ads3.AdClosedExit;
import app.ads3.AdClosedFinish;
import app.ads3.AdClosedOpenMain;
import app.ads3.AppSingleton;

import com.drasator.shareall.R;
import com.drasator.shareall.activity.MainActivity;

public class TransLaunchFullAdsActivity  extends BaseActivity {

    /**
     * Read only for the "navigation" type and stays null otherwise.
     */
    public String activityAfterFullAds;
    public String fullAdsType;
    /**
     * Defaults to false when the extra is absent, and is passed on to showFullAdsOnNavigation.
     */
    public boolean isForce;
    public AppSingleton adsmanager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.trans_full_ads_activity);
        adsmanager = AppSingleton.getInstance();

        Intent loadingIntent = getIntent();
        if(loadingIntent != null) {
            fullAdsType = loadingIntent.getStringExtra("full_ads_type");
            // fullAdsType must be present, because it is dereferenced here and in both routing
            // chains below.
            if(fullAdsType.equalsIgnoreCase("navigation")){
                activityAfterFullAds= loadingIntent.getStringExtra("activity_after_fullads");
                isForce= loadingIntent.getBooleanExtra("is_Force", false);
            }

        }

        ProgressBar progressBar = findViewById(R.id.progress_bar);

        // Without a network connection no ad is shown
        if(!AdsHelper.isNetworkConnected(TransLaunchFullAdsActivity.this))
            navigateAndFinish();
        else {
            System.out.println("TransLaunchFullAdsActivity.onCreate..."+fullAdsType);
            // A type matching no branch requests no ad, so the screen stays until back triggers
            // navigateAndFinish.
            if (fullAdsType.equalsIgnoreCase("Launch")) {
                AdManager.getInstance().showFullAdsOnLaunch(TransLaunchFullAdsActivity.this, new AdClosedOpenMain(this));
            }else if(fullAdsType.equalsIgnoreCase("Exit")){
                AdManager.getInstance().showFullAdsOnExit(TransLaunchFullAdsActivity.this, new AdClosedExit(this));
            }else if(fullAdsType.equalsIgnoreCase("navigation")){

                AdManager.getInstance().showFullAdsOnNavigation(TransLaunchFullAdsActivity.this, isForce, new AdClosedFinish(this));
            }
        }

    }

    /**
     * Static bridge for callers holding the activity instance; same effect as calling
     * startActivityWithExtras on it.
     */
    public static void launchActivity(TransLaunchFullAdsActivity transLaunchFullAdsActivity, Class<?> aClass) {
        transLaunchFullAdsActivity.startActivityWithExtras(aClass);
    }

    public final void startActivityWithExtras(Class<?> activity) {
        Intent intent = getIntent();

        // Both extras must be non-null to be forwarded. With only one present, the target starts
        // with a bare intent.
        String appLaunchType = intent.getStringExtra("click_type");
        String appLaunchUrl = intent.getStringExtra("click_value");

        System.out.println("SplashActivityV3.appLaunch 00 "+appLaunchType+" "+appLaunchUrl);
        try {
            if(appLaunchType!=null && appLaunchUrl!=null) {
                System.out.println("SplashActivityV3.appLaunch 01 ");
                // The forwarded intent also tags full_ads_type as "Launch" for the target screen.
                startActivity(new Intent(this, activity)
                        .putExtra("click_type", appLaunchType)
                        .putExtra("click_value", appLaunchUrl)
                        .putExtra("full_ads_type", "Launch"));

            }else {
                System.out.println("SplashActivityV3.appLaunch 02 ");
                startActivity(new Intent(this, activity));
            }
        }catch (Exception e){
            System.out.println("SplashActivityV3.appLaunch 03 ");
            startActivity(new Intent(this, activity));
        }

    }

    public final void navigateAndFinish() {
        System.out.println("TransLaunchFullAdsActivity.isNetworkConnected.."+fullAdsType+"  ");
        // Only Launch starts an activity here. Exit hands control to AdManager, and navigation
        // starts nothing.
        if (fullAdsType.equalsIgnoreCase("Launch")) {
            startActivityWithExtras(MainActivity.class);
        }else if(fullAdsType.equalsIgnoreCase("Exit")){
            AdManager.getInstance().handleExit(TransLaunchFullAdsActivity.this);
        }else if(fullAdsType.equalsIgnoreCase("navigation")){
            if(activityAfterFullAds!=null) {
                // no target activity is started here
            }
        }

        // Reached for every type, including an unrecognised one, so the screen always closes.
        finish();
    }
    @Override
    public void onBackPressed() {
        // Replaces the default back behaviour with the same routing as the no-network case.
        navigateAndFinish();
    }

    public static void checkAfterFullAds(TransLaunchFullAdsActivity fullAdsActivity) {

        if(fullAdsActivity.activityAfterFullAds!=null) {
            // no target activity is started here
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        System.out.println("TransLaunchFullAdsActivityOn Destroy called");
    }
}
