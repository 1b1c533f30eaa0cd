package com.drasator.shareall.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.app.share.activity.TwoDevices;
import com.app.share.engine.TransLaunchFullAdsActivity;
import com.drasator.shareall.R;
import com.drasator.shareall.cleanexpert.ui.JunkCleanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


/**
 * Notification taps reach MapperActivity, which opens a screen itself or hands the click to the
 * home screen through the splash.
 */
@RunWith(RobolectricTestRunner.class)
public class MapperActivityTest {

    private static Intent click(Class<?> target, String type, String value) {
        return new Intent(RuntimeEnvironment.getApplication(), target)
                .putExtra("click_type", type).putExtra("click_value", value);
    }

    /** The home screen of a user whose profile is set up, opened with the given click. */
    private static MainActivity home(String type, String value) {
        Application app = RuntimeEnvironment.getApplication();
        TwoDevices.setUpProfile(app, null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, click(MainActivity.class, type, value)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void toolLinksOpenTheirScreenDirectly() {
        Activity mapper = Robolectric.buildActivity(MapperActivity.class,
                click(MapperActivity.class, "deeplink", "smart_tool")).setup().get();
        assertEquals(SmartTools.class.getName(), shadowOf(mapper).getNextStartedActivity().getComponent().getClassName());
        assertTrue(mapper.isFinishing());
    }

    @Test
    public void relayedClicksReachTheirScreenThroughSplashAndHome() {
        Activity mapper = Robolectric.buildActivity(MapperActivity.class,
                click(MapperActivity.class, "deeplink", "junk_key")).setup().get();
        Intent toSplash = shadowOf(mapper).getNextStartedActivity();
        assertEquals(SplashActivityV3.class.getName(), toSplash.getComponent().getClassName());

        // The splash and the launch ad screen hand the click on to the home screen.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TwoDevices.setUpProfile(app, null);
        SplashActivityV3 splash = Robolectric.buildActivity(SplashActivityV3.class, toSplash).setup().get();
        splash.findViewById(R.id.layoutStart).performClick();
        Activity ad = Robolectric.buildActivity(TransLaunchFullAdsActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Intent toHome = shadowOf(ad).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toHome.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, toHome).setup().get();
        assertEquals(JunkCleanActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void forcedUpdateClickShowsTheUpdateDialog() {
        home("deeplink", "gcm_force_appUpdate");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.update_available_msg),
                shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void urlClicksOpenTheLink() {
        MainActivity main = home("url", "https://example.org/news");
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("https://example.org/news"), view.getData());
    }
}
