package analytics.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.drasator.shareall.R;
import com.drasator.shareall.activity.SplashActivityV3;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * A screen's event reaches Firebase Analytics (its stand-in logs what it is given), and only for
 * users who have not paid: the splash turns analytics off for subscribers.
 */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsEventsTest {

    @After
    public void tearDown() {
        AnalyticsHelper.enabled = true;
    }

    private static boolean startTapLogged() {
        ShadowLog.clear();
        SplashActivityV3 splash = Robolectric.buildActivity(SplashActivityV3.class).setup().get();
        splash.findViewById(R.id.layoutStart).performClick();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics")) {
            if (item.msg.startsWith("AN_Lets_Start")) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void theSplashTapIsLoggedUnlessTheUserPaid() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertTrue(startTapLogged());
        shadowOf(Looper.getMainLooper()).idle();

        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("is_premium", true).commit();
        assertFalse(startTapLogged());
    }
}
