package app.ads2;

import static com.app.share.activity.TwoDevices.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.app.share.activity.TwoDevices;
import com.drasator.shareall.R;
import com.drasator.shareall.activity.SmartTools;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import adserver.AdServer;
import app.net.AdLoader;
import app.promo2.AdResponseCallbacks;

/**
 * An in-house banner: the slot's provider is the app's own server, whose campaign fills the slot.
 */
@RunWith(RobolectricTestRunner.class)
public class InhouseBannerTest {
    private AdServer server;

    @After
    public void tearDown() {
        server.stop();
        MobileAds.setTestFill(false);
    }

    @Test
    public void theServersBannerFillsTheSlotAndATapOpensItsLink() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TwoDevices.picasso();
        server = new AdServer();
        server.setReply("inhouse", "{\"status\":\"0\",\"message\":\"success\",\"campaign\":"
                + "{\"campType\":\"image\",\"src\":\"https://promo.example/cleaner.png\",\"clicklink\":\"https://promo.example/cleaner\"}}");
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString(AdLoader.SERVER_URL_KEY, server.url()).commit();
        new AdResponseCallbacks().handleResponse(app, "{\"status\":\"0\",\"message\":\"success\",\"adsresponse\":["
                + "{\"type\":\"banner\",\"providers\":[{\"provider_id\":\"ADS_INHOUSE\",\"ad_id\":\"tools_banner\"}]}]}");

        SmartTools tools = Robolectric.buildActivity(SmartTools.class).setup().get();
        ViewGroup slot = (ViewGroup) ((ViewGroup) tools.findViewById(R.id.adsbanner)).getChildAt(0);
        waitUntil(() -> slot.getChildCount() > 0);
        assertTrue(server.requests("inhouse").get(0).contains("\"type\":\"tools_banner\""));
        assertEquals(View.VISIBLE, slot.getVisibility());
        ViewGroup banner = (ViewGroup) slot.getChildAt(0);
        assertTrue(banner.getChildAt(0) instanceof ImageView);

        shadowOf(tools).clearNextStartedActivities();
        banner.performClick();
        Intent open = shadowOf(tools).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://promo.example/cleaner", open.getDataString());
    }

    @Test
    public void aNoAdsReplyPassesTheSlotToTheNextProvider() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        server = new AdServer();
        server.setReply("inhouse", "no_ads");
        MobileAds.setTestFill(true);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString(AdLoader.SERVER_URL_KEY, server.url()).commit();
        new AdResponseCallbacks().handleResponse(app, "{\"status\":\"0\",\"message\":\"success\",\"adsresponse\":["
                + "{\"type\":\"banner\",\"providers\":[{\"provider_id\":\"ADS_INHOUSE\",\"ad_id\":\"tools_banner\"},"
                + "{\"provider_id\":\"ADS_ADMOB\",\"ad_id\":\"admob_banner\"}]}]}");

        SmartTools tools = Robolectric.buildActivity(SmartTools.class).setup().get();
        ViewGroup slot = (ViewGroup) ((ViewGroup) tools.findViewById(R.id.adsbanner)).getChildAt(0);
        waitUntil(() -> slot.getChildCount() > 0);
        assertEquals(1, server.requests("inhouse").size());
        assertEquals(View.VISIBLE, slot.getVisibility());
        assertTrue(slot.getChildAt(0) instanceof AdView);
    }
}
