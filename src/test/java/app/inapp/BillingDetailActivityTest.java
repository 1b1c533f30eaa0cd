package app.inapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.ViewGroup;

import com.drasator.shareall.R;
import com.drasator.shareall.activity.MainActivity;
import com.drasator.shareall.activity.SplashActivityV3;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.consent.ConsentManager;
import app.promo2.AdConstants;
import app.promo2.AdResponseCallbacks;
import billing.IabHelper;
import billing.Purchase;

/**
 * The remove-ads page: the store answers unpaid and nothing unlocks, until a purchase is made.
 */
@RunWith(RobolectricTestRunner.class)
public class BillingDetailActivityTest {

    @After
    public void tearDown() {
        IabHelper.setTestPurchase(null);
    }

    @Test
    public void onlyAMadePurchaseUnlocksAndThenTheSplashSkipsTheAd() {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        new AdResponseCallbacks().handleResponse(app, new AdConstants(app).getDefaultResponse());
        BillingDetailActivity page = Robolectric.buildActivity(BillingDetailActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup products = page.findViewById(R.id.billing_products);
        assertEquals(3, products.getChildCount());

        products.getChildAt(0).findViewById(R.id.billing_product_buy).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(prefs.getBoolean("is_premium", false));
        assertFalse(page.isFinishing());

        IabHelper.setTestPurchase(new Purchase("inapp", "shareall_pro", "signature"));
        products.getChildAt(0).findViewById(R.id.billing_product_buy).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(prefs.getBoolean("is_premium", false));
        Dialog thanks = ShadowDialog.getLatestDialog();
        thanks.findViewById(R.id.btn_billing_ok).performClick();
        assertTrue(page.isFinishing());

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        new ConsentManager(app).setConsentRequired(false);
        SplashActivityV3 splash = Robolectric.buildActivity(SplashActivityV3.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theStoresInventoryRestoresAnOwnedPlanOnTheNextStart() {
        Application app = RuntimeEnvironment.getApplication();
        new AdResponseCallbacks().handleResponse(app, new AdConstants(app).getDefaultResponse());
        IabHelper.setTestPurchase(new Purchase("subs", "shareall_yearly", "signature"));
        Robolectric.buildActivity(BillingDetailActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("is_yearly", false));
    }
}
