package com.drasator.shareall.activity;

import static com.app.share.activity.TwoDevices.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.share.activity.TwoDevices;
import com.app.share.engine.TransLaunchFullAdsActivity;
import com.app.share.util.Prefs;
import com.app.share.util.Utils;
import com.drasator.shareall.R;
import com.drasator.shareall.cachecleaner.CleanerActivity;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import app.ads2.FullAdLoader;
import app.share.model.DeviceInfo;
import app.ui.AboutUsActivityM24;
import app.ui.ExitAdsActivity;
import app.update.AppPrefs;

/**
 * The home screen: storage rows, pending-update icons, transfer summary, drawer entries and the exit.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        TwoDevices.setUpProfile(app, "Me");
    }

    private MainActivity open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return main;
    }

    @Test
    public void homeShowsStorageUpdatesAndTransferSummary() throws Exception {
        PackageInfo pending = new PackageInfo();
        pending.packageName = "org.example.maps";
        pending.applicationInfo = new ApplicationInfo();
        pending.applicationInfo.packageName = pending.packageName;
        shadowOf(app.getPackageManager()).installPackage(pending);
        shadowOf(app.getPackageManager()).setApplicationIcon(pending.packageName,
                new BitmapDrawable(app.getResources(), Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        new AppPrefs(app).setUpdateList(new ArrayList<>(Arrays.asList(pending.packageName)));
        // One transfer of 2048 bytes (stored in hundredths) sent by this device.
        Utils.saveTransferHistory(app, true, "phone", null, 204800, new ArrayList<>());
        waitUntil(() -> Prefs.getSavedObject(app, "phone", DeviceInfo.class) != null);

        MainActivity main = open();
        waitUntil(() -> ((TextView) main.findViewById(R.id.txt_internal)).getText().toString().contains("/"));

        // The header draws no title over the Send and Receive buttons.
        assertTrue(!main.collapsingToolbar.isTitleEnabled());
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_appUpdate).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.tv_appUpdateContent).getVisibility());
        assertNotNull(((ImageView) main.findViewById(R.id.iv_app1)).getDrawable());
        assertEquals("Send - 2 KB | Received - 0",
                ((TextView) main.findViewById(R.id.tv_data_transfer)).getText().toString());
    }

    @Test
    public void drawerEntriesDoTheirAction() {
        MainActivity main = open();
        shadowOf(main).clearNextStartedActivities();

        main.findViewById(R.id.layoutShare).performClick();
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        main.findViewById(R.id.layoutFeedback).performClick();
        Intent feedback = (Intent) shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, feedback.getAction());
        assertEquals("mailto", feedback.getData().getScheme());

        main.findViewById(R.id.layoutAbout).performClick();
        assertEquals(AboutUsActivityM24.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        main.findViewById(R.id.moreapp_layout).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(main).getNextStartedActivity().getAction());

        main.findViewById(R.id.layoutFAQ).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(main).getNextStartedActivity().getAction());

        main.findViewById(R.id.howitsworklayout).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        main.findViewById(R.id.layoutRate).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void howItWorksShareShowsTheNavigationAd() {
        MobileAds.setTestFill(true);
        try {
            // The splash starts the ad engine, which takes the config and caches an interstitial.
            Robolectric.buildActivity(SplashActivityV3.class).setup();
            shadowOf(Looper.getMainLooper()).idle();
            MainActivity main = open();
            main.findViewById(R.id.howitsworklayout).performClick();
            // The tile's own ad closes after five seconds and the next one loads.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
            InterstitialAd ad = FullAdLoader.getInstance().interstitialAd;
            assertTrue(ad.isLoaded());
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_share).performClick();
            assertFalse(ad.isLoaded());
        } finally {
            MobileAds.setTestFill(false);
        }
    }

    @Test
    public void cacheTileOpensTheCleaner() {
        MainActivity main = open();
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.ll_cp_layoutCache).performClick();
        assertEquals(CleanerActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void appLockSwitchNeedsAPinFirst() {
        MainActivity main = open();
        shadowOf(main).clearNextStartedActivities();
        main.passwordSwitch.setChecked(true);
        // Without a saved PIN the switch goes back off and the PIN screen opens.
        assertTrue(!main.passwordSwitch.isChecked());
        assertEquals(ChangePasswordActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backRunsTheExitAdAndClosesTheApp() {
        MainActivity main = open();
        shadowOf(main).clearNextStartedActivities();
        main.onBackPressed();
        Intent exit = shadowOf(main).getNextStartedActivity();
        assertEquals(TransLaunchFullAdsActivity.class.getName(), exit.getComponent().getClassName());
        assertEquals("Exit", exit.getStringExtra("full_ads_type"));
        TransLaunchFullAdsActivity ad = Robolectric.buildActivity(TransLaunchFullAdsActivity.class, exit).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The exit path leads to the exit prompt, whose exit button closes the app.
        assertTrue(ad.isFinishing());
        Intent prompt = shadowOf(ad).getNextStartedActivity();
        assertEquals(ExitAdsActivity.class.getName(), prompt.getComponent().getClassName());
        ExitAdsActivity exitPrompt = Robolectric.buildActivity(ExitAdsActivity.class, prompt).setup().get();
        exitPrompt.findViewById(R.id.exit_confirm).performClick();
        assertTrue(exitPrompt.isFinishing());
    }
}
