package app.inapp.listeners;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.app.share.activity.TwoDevices;
import com.drasator.shareall.activity.MainActivity;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;


/**
 * The home screen's in-app update check, against the library's FakeAppUpdateManager.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = InAppUpdateTest.ShadowAppUpdateManagerFactory.class,
        instrumentedPackages = "com.google.android.play.core.appupdate")
public class InAppUpdateTest {
    private FakeAppUpdateManager fake;

    /**
     * Hands MainActivity the fake instead of the Play Store's manager.
     */
    @Implements(AppUpdateManagerFactory.class)
    public static class ShadowAppUpdateManagerFactory {
        static AppUpdateManager manager;

        @Implementation
        protected static AppUpdateManager create(Context context) {
            return manager;
        }
    }

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        TwoDevices.setUpProfile(app, "Me");
        fake = new FakeAppUpdateManager(app);
        ShadowAppUpdateManagerFactory.manager = fake;
    }

    @Test
    public void anAvailableUpdateRunsTheFlexibleFlowAndInstallsWhenDownloaded() {
        fake.setUpdateAvailable(2, AppUpdateType.FLEXIBLE);
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fake.isConfirmationDialogVisible());

        fake.userAcceptsUpdate();
        fake.downloadStarts();
        fake.downloadCompletes();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fake.isInstallSplashScreenVisible());
    }

    @Test
    public void anUpdateThatAllowsOnlyTheImmediateFlowStartsIt() {
        fake.setUpdateAvailable(2, AppUpdateType.IMMEDIATE);
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fake.isImmediateFlowVisible());
    }
}
