package app.ads;

import static com.app.share.activity.TwoDevices.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.drasator.shareall.activity.SplashActivityV3;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import adserver.AdServer;
import app.consent.ConsentManager;
import app.net.AdLoader;
import app.promo2.AppSettings;

/**
 * The ad engine's start from the splash: the version and master requests, the stored and the
 * default config.
 */
@RunWith(RobolectricTestRunner.class)
public class EngineStartTest {
    private Application app;
    private SharedPreferences prefs;
    private AdServer server;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs = PreferenceManager.getDefaultSharedPreferences(app);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        new ConsentManager(app).setConsentRequired(false);
        AdManager.engineStarted = false;
        AppSettings.launchAdList.clear();
        AppSettings.RATE_APP_URL = "";
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    private SplashActivityV3 startSplash() {
        return Robolectric.buildActivity(SplashActivityV3.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
    }

    @Test
    public void withoutServerTheDefaultConfigFillsTheSettings() {
        startSplash();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, AppSettings.launchAdList.size());
        assertEquals("FULL_ADS_ADMOB", AppSettings.launchAdList.get(0).providerId);
        assertTrue(AppSettings.RATE_APP_URL.startsWith("https://play.google.com/"));
        assertTrue(prefs.getString("_ads_response_3", "NA").contains("launch_full"));
        // No Play Store, no install referrer.
        assertEquals("NA", new ConsentManager(app).getReferralValue());
    }

    @Test
    public void aNewServerVersionFetchesTheMasterConfigUntilItComesAndKeepsIt() throws Exception {
        server = new AdServer();
        server.setReply("version", "{\"status\":\"0\",\"message\":\"success\",\"app_status\":\"12\"}");
        prefs.edit().putString(AdLoader.SERVER_URL_KEY, server.url()).commit();

        // The master reply fails: the default config is taken and the version is not kept.
        startSplash();
        waitUntil(() -> server.requests("master").size() == 1 && AppSettings.launchAdList.size() == 2);
        assertEquals(null, prefs.getString("key_ads_version", null));

        // The next start asks for the master config again.
        AdManager.engineStarted = false;
        server.setReply("master", "{\"status\":\"0\",\"message\":\"success\",\"adsresponse\":["
                + "{\"type\":\"launch_full\",\"providers\":[{\"provider_id\":\"FULL_ADS_STARTUP\",\"ad_id\":\"v\"}]},"
                + "{\"type\":\"settings\",\"rateurl\":\"https://rate.example/app\"}]}");
        startSplash();
        waitUntil(() -> AppSettings.RATE_APP_URL.equals("https://rate.example/app"));

        assertEquals(1, AppSettings.launchAdList.size());
        assertEquals("FULL_ADS_STARTUP", AppSettings.launchAdList.get(0).providerId);
        assertTrue(server.requests("master").get(0).contains("\"app_id\":\"com.drasator.shareall\""));
        assertEquals("12", prefs.getString("key_ads_version", null));
        // The reply is kept as the server sent it, encrypted.
        assertTrue(prefs.getString("_ads_response_3", "").contains("\"data\""));

        // The same version again replays the kept config without asking for the master one.
        AdManager.engineStarted = false;
        AppSettings.RATE_APP_URL = "";
        startSplash();
        waitUntil(() -> server.requests("version").size() == 3 && AppSettings.RATE_APP_URL.equals("https://rate.example/app"));
        assertEquals(2, server.requests("master").size());
    }
}
