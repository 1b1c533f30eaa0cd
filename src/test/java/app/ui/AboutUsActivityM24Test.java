package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.drasator.shareall.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.promo2.AdResponseCallbacks;
import app.promo2.AppSettings;

/**
 * The about screen (opened by the settings' about row through the ad manager) and the ads
 * loading screen, reached by its manifest entry.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityM24Test {

    private static Intent next(android.app.Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    @Test
    public void rowsOpenTheirLinksAndMail() {
        Application app = RuntimeEnvironment.getApplication();
        new AdResponseCallbacks().handleResponse(app, "{\"message\":\"success\",\"adsresponse\":[{\"email\":\"help@example.org\","
                + "\"websitelink\":\"https://example.org/\",\"ppolicy\":\"https://example.org/privacy\"}]}");
        AboutUsActivityM24 about = Robolectric.buildActivity(AboutUsActivityM24.class,
                new Intent(app, AboutUsActivityM24.class)).setup().get();
        assertTrue(((TextView) about.findViewById(R.id.tv_appversion)).getText().toString().equals("Ver. 1.0"));
        assertEquals(AppSettings.followFlag.equals("1") ? View.VISIBLE : View.GONE,
                about.findViewById(R.id.follow_layout).getVisibility());

        about.findViewById(R.id.rl_privacy_policy).performClick();
        Intent link = next(about);
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://example.org/privacy", link.getDataString());
        about.findViewById(R.id.iv_twitter).performClick();
        assertEquals("https://example.org/", next(about).getDataString());
        about.findViewById(R.id.rl_our_apps).performClick();
        assertEquals(AppSettings.storeUrl, next(about).getDataString());

        about.findViewById(R.id.rl_mail_us).performClick();
        Intent mail = next(about).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:help@example.org", mail.getDataString());
    }

    @Test
    public void adsLoadingScreenClosesAfterItsTimer() {
        AdsLoadingActivity loading = Robolectric.buildActivity(AdsLoadingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AdsLoadingActivity.class).putExtra("timer", 1000)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(!loading.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(loading.isFinishing());
    }
}
