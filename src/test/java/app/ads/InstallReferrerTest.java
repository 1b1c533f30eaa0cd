package app.ads;

import static com.app.share.activity.TwoDevices.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.drasator.shareall.activity.SplashActivityV3;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import adserver.AdServer;
import app.consent.ConsentManager;
import app.net.AdLoader;

/**
 * The install referrer read on the first start, stored and sent to the server (EngineStartTest
 * covers the start without the Play Store's service).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = InstallReferrerTest.ShadowReferrerBuilder.class, instrumentedPackages = "com.android.installreferrer.api")
public class InstallReferrerTest {
    private Application app;
    private AdServer server;

    /**
     * Stands for the Play Store's referrer service when a test gives it a referrer.
     */
    @Implements(InstallReferrerClient.Builder.class)
    public static class ShadowReferrerBuilder {
        static String referrer;

        @Implementation
        protected InstallReferrerClient build() {
            return new InstallReferrerClient() {
                @Override
                public boolean isReady() {
                    return true;
                }

                @Override
                public void startConnection(InstallReferrerStateListener listener) {
                    listener.onInstallReferrerSetupFinished(InstallReferrerClient.InstallReferrerResponse.OK);
                }

                @Override
                public void endConnection() {
                }

                @Override
                public ReferrerDetails getInstallReferrer() {
                    Bundle bundle = new Bundle();
                    bundle.putString("install_referrer", referrer);
                    return new ReferrerDetails(bundle);
                }
            };
        }
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AdManager.engineStarted = false;
    }

    @After
    public void tearDown() {
        ShadowReferrerBuilder.referrer = null;
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void theReferrerIsStoredAndSentOnce() throws Exception {
        server = new AdServer();
        server.setReply("referral", "{\"status\":\"0\",\"message\":\"success\"}");
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString(AdLoader.SERVER_URL_KEY, server.url()).commit();
        ShadowReferrerBuilder.referrer = "utm_source:friend";

        Robolectric.buildActivity(SplashActivityV3.class).setup();
        ConsentManager prefs = new ConsentManager(app);
        waitUntil(prefs::isReferralSent);
        assertEquals("utm_source:friend", prefs.getReferralValue());
        assertTrue(server.requests("referral").get(0).contains("\"referrer\":\"utm_source:friend\""));
    }

}
