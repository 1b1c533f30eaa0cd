package com.drasator.shareall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import com.app.share.engine.TransLaunchFullAdsActivity;
import com.drasator.shareall.activity.MainActivity;
import com.drasator.shareall.activity.SplashActivityV3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.consent.ConsentManager;

/**
 * The program's start: the launcher opens the splash, which goes through the launch ad screen of a
 * user who has not paid to the home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private static Intent launcherIntent() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    }

    /** Follows the splash's launch through TransLaunchFullAdsActivity and returns the home screen. */
    private static MainActivity followToHome(SplashActivityV3 splash) {
        Intent adIntent = shadowOf(splash).getNextStartedActivity();
        assertEquals(TransLaunchFullAdsActivity.class.getName(), adIntent.getComponent().getClassName());
        assertEquals("Launch", adIntent.getStringExtra("full_ads_type"));
        assertTrue(splash.isFinishing());
        TransLaunchFullAdsActivity ad = Robolectric.buildActivity(TransLaunchFullAdsActivity.class, adIntent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Intent homeIntent = shadowOf(ad).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), homeIntent.getComponent().getClassName());
        MainActivity home = Robolectric.buildActivity(MainActivity.class, homeIntent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    @Test
    public void firstRunShowsTermsAndStartOpensHome() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof ShareAllApplication);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        SplashActivityV3 splash = Robolectric.buildActivity(SplashActivityV3.class, launcherIntent()).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, splash.findViewById(R.id.bottom).getVisibility());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.layoutStart).getVisibility());
        // Nothing opens until the terms are accepted.
        assertNull(shadowOf(splash).peekNextStartedActivity());

        splash.findViewById(R.id.layoutStart).performClick();
        MainActivity home = followToHome(splash);
        assertEquals(View.VISIBLE, home.findViewById(R.id.btn_send_new).getVisibility());
        assertTrue(!new ConsentManager(app).isConsentRequired());
    }

    @Test
    public void acceptedTermsLaunchOnTheTimer() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        new ConsentManager(app).setConsentRequired(false);

        SplashActivityV3 splash = Robolectric.buildActivity(SplashActivityV3.class, launcherIntent()).setup().get();
        assertEquals(View.GONE, splash.findViewById(R.id.bottom).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        MainActivity home = followToHome(splash);
        assertEquals(View.VISIBLE, home.findViewById(R.id.btn_receive_new).getVisibility());
    }

    @Test
    public void withoutStoragePermissionNothingOpens() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SplashActivityV3 splash = Robolectric.buildActivity(SplashActivityV3.class, launcherIntent()).setup().get();
        splash.findViewById(R.id.layoutStart).performClick();
        // The permission is asked for instead, and a denial opens nothing.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(splash).getNextStartedActivity().getAction());
        splash.onRequestPermissionsResult(199, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(!splash.isFinishing());
    }
}
