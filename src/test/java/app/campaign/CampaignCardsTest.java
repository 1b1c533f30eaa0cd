package app.campaign;

import static com.app.share.activity.TwoDevices.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.share.activity.TwoDevices;
import com.drasator.shareall.R;
import com.drasator.shareall.activity.MainActivityV2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.promo.click.PromoActivity;

/**
 * The campaign cards of the home screen, here from the bundled value.txt (no campaign server).
 */
@RunWith(RobolectricTestRunner.class)
public class CampaignCardsTest {

    @Test
    public void theBundledCampaignShowsCardsThatOpenTheirLinkAndPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TwoDevices.picasso();
        TwoDevices.setUpProfile(app, "robin");
        String storeUrl = "https://play.google.com/store/apps/details?id=com.drasator.shareall";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "org.example.browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl)), browser);

        MainActivityV2 home = Robolectric.buildActivity(MainActivityV2.class).setup().get();
        ViewGroup cards = home.findViewById(R.id.ads_container);
        waitUntil(() -> cards.getChildCount() >= 3);
        // Two link cards by priority, with the native ad slot (no ad fills) between them.
        assertEquals(3, cards.getChildCount());
        assertEquals("Enjoying the app?", ((TextView) cards.getChildAt(0).findViewById(R.id.header)).getText().toString());
        assertEquals(View.GONE, cards.getChildAt(1).getVisibility());
        assertEquals("More from us", ((TextView) cards.getChildAt(2).findViewById(R.id.header)).getText().toString());

        shadowOf(home).clearNextStartedActivities();
        cards.getChildAt(0).findViewById(R.id.btn_campaign).performClick();
        assertEquals(storeUrl, shadowOf(home).getNextStartedActivity().getDataString());

        cards.getChildAt(2).findViewById(R.id.smallRoot).performClick();
        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals(PromoActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("more", page.getStringExtra(PromoActivity.EXTRA_PAGE_ID));
        PromoActivity promo = Robolectric.buildActivity(PromoActivity.class, page).setup().get();
        assertEquals("More from us", ((TextView) promo.findViewById(R.id.promo_title)).getText().toString());
    }
}
