package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.app.share.activity.TwoDevices;
import com.drasator.shareall.R;
import com.drasator.shareall.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import app.campaign.CampaignRepository;
import app.inapp.BillingDetailActivity;
import app.promo.PromoManager;

/**
 * The home screen's remove-ads row: the offer for users who have not paid, nothing for those who
 * have.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoveAdsPromptTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        TwoDevices.setUpProfile(app, "Me");
    }

    @After
    public void tearDown() {
        PromoManager.getInstance().icons = new ArrayList<>();
    }

    private MainActivity openHome() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(home).clearNextStartedActivities();
        return home;
    }

    @Test
    public void unpaidUsersReachThePurchasePage() {
        MainActivity home = openHome();
        assertEquals(View.VISIBLE, home.findViewById(R.id.layoutRemoveAds).getVisibility());
        home.findViewById(R.id.layoutRemoveAds).performClick();
        assertEquals(BillingDetailActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aServerPromoIconShowsTheOfferDialogInstead() {
        CampaignRepository.keepPromos("{\"message\":\"success\",\"icons\":[{\"headertext\":\"No more ads\","
                + "\"description\":\"One tap\",\"subtype\":\"URL\",\"clickurl\":\"https://promo.example/pro\","
                + "\"bgcolor\":\"#FFFFFF\",\"textcolor\":\"#000000\",\"src\":\"https://promo.example/pro.png\"}]}");
        TwoDevices.picasso();
        MainActivity home = openHome();
        home.findViewById(R.id.layoutRemoveAds).performClick();
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("No more ads", ((TextView) offer.findViewById(R.id.title)).getText().toString());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void paidUsersSeeNoOffer() {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("is_premium", true).commit();
        MainActivity home = openHome();
        assertEquals(View.GONE, home.findViewById(R.id.layoutRemoveAds).getVisibility());
        AdManager.getInstance().showRemoveAds(home);
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
