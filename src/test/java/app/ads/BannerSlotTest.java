package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;

import com.drasator.shareall.R;
import com.drasator.shareall.activity.SmartTools;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.promo2.AdConstants;
import app.promo2.AdResponseCallbacks;

/**
 * A screen's banner slot asks the configured providers in order (AdMob, then Facebook).
 */
@RunWith(RobolectricTestRunner.class)
public class BannerSlotTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        new AdResponseCallbacks().handleResponse(app, new AdConstants(app).getDefaultResponse());
    }

    @After
    public void tearDown() {
        MobileAds.setTestFill(false);
        AudienceNetworkAds.setTestFill(false);
    }

    private View bannerSlot() {
        SmartTools tools = Robolectric.buildActivity(SmartTools.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return ((ViewGroup) tools.findViewById(R.id.adsbanner)).getChildAt(0);
    }

    @Test
    public void theSlotHidesWhenNoProviderFills() {
        View slot = bannerSlot();
        assertEquals(View.GONE, slot.getVisibility());
        assertEquals(0, ((ViewGroup) slot).getChildCount());
    }

    @Test
    public void aFilledBannerShowsInTheSlot() {
        MobileAds.setTestFill(true);
        View slot = bannerSlot();
        assertEquals(View.VISIBLE, slot.getVisibility());
        assertTrue(((ViewGroup) slot).getChildAt(0) instanceof AdView);
    }

    @Test
    public void subscribersGetNoBanner() {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("is_yearly", true).commit();
        MobileAds.setTestFill(true);
        assertEquals(View.GONE, bannerSlot().getVisibility());
    }
}
