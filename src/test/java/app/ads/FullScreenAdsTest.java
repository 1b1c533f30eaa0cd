package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.app.share.engine.TransLaunchFullAdsActivity;
import com.drasator.shareall.R;
import com.drasator.shareall.activity.MainActivity;
import com.drasator.shareall.activity.SplashActivityV3;
import com.google.android.gms.ads.MobileAds;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The full-screen ads of the launch and the exit, through TransLaunchFullAdsActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class FullScreenAdsTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AdManager.engineStarted = false;
    }

    @After
    public void tearDown() {
        MobileAds.setTestFill(false);
    }

    private static TransLaunchFullAdsActivity open(String type) {
        return Robolectric.buildActivity(TransLaunchFullAdsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TransLaunchFullAdsActivity.class)
                        .putExtra("full_ads_type", type)).setup().get();
    }

    @Test
    public void theLaunchAdCachedOnTheSplashShowsBeforeTheHomeScreen() {
        MobileAds.setTestFill(true);
        // The splash tap asks for the launch ad, which the engine caches.
        SplashActivityV3 splash = Robolectric.buildActivity(SplashActivityV3.class).setup().get();
        splash.findViewById(R.id.layoutStart).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent launch = shadowOf(splash).getNextStartedActivity();

        TransLaunchFullAdsActivity ad = Robolectric.buildActivity(TransLaunchFullAdsActivity.class, launch).setup().get();
        // The ad is up; the home screen waits for it to close.
        assertNull(shadowOf(ad).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(MainActivity.class.getName(), shadowOf(ad).getNextStartedActivity().getComponent().getClassName());
        assertTrue(ad.isFinishing());
    }

    @Test
    public void subscribersLeaveWithoutTheExitPrompt() {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("is_monthly", true).commit();
        TransLaunchFullAdsActivity ad = open("Exit");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(ad).peekNextStartedActivity());
        assertTrue(ad.isFinishing());
    }
}
