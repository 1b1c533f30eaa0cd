package com.drasator.shareall.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.drasator.shareall.cleanexpert.ui.JunkCleanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.backup.BackupPreferences;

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
        BackupPreferences.getInstance(app).share.edit().putBoolean("is_profile_setup", true).commit();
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
    public void relayedClicksReachTheirScreenFromHome() {
        Activity mapper = Robolectric.buildActivity(MapperActivity.class,
                click(MapperActivity.class, "deeplink", "junk_key")).setup().get();
        Intent splash = shadowOf(mapper).getNextStartedActivity();
        assertEquals(SplashActivityV3.class.getName(), splash.getComponent().getClassName());
        assertEquals("junk_key", splash.getStringExtra("click_value"));

        MainActivity main = home("deeplink", "junk_key");
        assertEquals(JunkCleanActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void urlClicksOpenTheLink() {
        MainActivity main = home("url", "https://example.org/news");
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("https://example.org/news"), view.getData());
    }
}
