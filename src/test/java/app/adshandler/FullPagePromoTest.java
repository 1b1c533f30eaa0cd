package app.adshandler;

import static com.app.share.activity.TwoDevices.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;

import com.drasator.shareall.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import adserver.AdServer;
import app.net.AdLoader;

/**
 * The full-page promo filled by the ad server's encrypted reply.
 */
@RunWith(RobolectricTestRunner.class)
public class FullPagePromoTest {
    private AdServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theServersCampaignFillsThePageAndATapOpensItsLink() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        server = new AdServer();
        server.setReply("inhouse", "{\"status\":\"0\",\"message\":\"success\",\"campaign\":"
                + "{\"campType\":\"html\",\"html\":\"<b>Half price</b>\",\"clicklink\":\"https://promo.example/sale\"}}");
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString(AdLoader.SERVER_URL_KEY, server.url()).commit();

        FullPagePromo promo = Robolectric.buildActivity(FullPagePromo.class).setup().get();
        waitUntil(() -> FullPagePromo.getPromoUrl(promo) != null);
        assertTrue(server.requests("inhouse").get(0).contains("\"type\":\"full_page\""));
        assertEquals(View.VISIBLE, promo.findViewById(R.id.promo_web).getVisibility());
        assertEquals(View.GONE, promo.findViewById(R.id.promo_image).getVisibility());

        promo.findViewById(R.id.promo_content).performClick();
        Intent open = shadowOf(promo).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://promo.example/sale", open.getDataString());

        promo.findViewById(R.id.promo_back).performClick();
        assertTrue(promo.isFinishing());
    }
}
