package app.pnd.mediatracker;

import static com.drasator.shareall.ToolsTestSupport.installApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.Switch;
import android.widget.TextView;

import com.app.share.activity.TwoDevices;
import com.drasator.shareall.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import app.media2.AppPreferences;

/**
 * Media tracker: a new photo's landing shows it with share, details and delete, a new video's
 * landing plays and shares it, a new install opens the app landing, and the tracker's settings
 * switch each kind of media.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageLandingTest {

    @Test
    public void landingSharesShowsDetailsAndDeletesTheNewPhoto() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File photo = TwoDevices.file(new File(app.getExternalFilesDir(null), "Pictures"), "new.jpg", 4096);
        AppPreferences prefs = new AppPreferences(app);
        prefs.editor.putString("media_path", photo.getAbsolutePath()).commit();

        ImageLanding landing = Robolectric.buildActivity(ImageLanding.class,
                new Intent(app, ImageLanding.class).putExtra("media_type", "image")).setup().get();
        landing.findViewById(R.id.share).performClick();
        Intent share = shadowOf(landing).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(Uri.fromFile(photo), share.getParcelableExtra(Intent.EXTRA_STREAM));

        landing.findViewById(R.id.details).performClick();
        TextView name = ShadowDialog.getLatestDialog().findViewById(R.id.tv_title);
        assertEquals("new.jpg", name.getText().toString());

        landing.findViewById(R.id.delete).performClick();
        assertFalse(photo.exists());
        assertTrue(landing.isFinishing());
    }

    @Test
    public void videoLandingPlaysAndSharesTheNewVideoThroughTheProvider() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File video = TwoDevices.file(new File(app.getExternalFilesDir(null), "Movies"), "new.mp4", 4096);
        new AppPreferences(app).editor.putString("media_path", video.getAbsolutePath()).commit();
        String content = "content://com.drasator.shareall.provider/root" + video.getCanonicalPath();

        VideoLanding landing = Robolectric.buildActivity(VideoLanding.class).setup().get();
        landing.findViewById(R.id.iv_media).performClick();
        Intent play = shadowOf(landing).getNextStartedActivity();
        assertEquals(content, play.getData().toString());
        assertTrue((play.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        landing.findViewById(R.id.share).performClick();
        Intent share = shadowOf(landing).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(content, share.getParcelableExtra(Intent.EXTRA_STREAM).toString());
    }

    /** The next screen started from the application of the given class, or null. */
    private static Intent started(Application app, Class<?> screen) {
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (screen.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        return null;
    }

    private static void installed(Application app, String packageName) {
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + packageName))
                .putExtra(Intent.EXTRA_UID, 10001));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void newInstallOpensTheAppLanding() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        installApp("com.example.notes", "Notes", "2.1", 4096, true);
        installed(app, "com.example.notes");

        Intent landing = started(app, ApkLanding.class);
        assertEquals("com.example.notes", landing.getStringExtra("appPackage"));
        ApkLanding screen = Robolectric.buildActivity(ApkLanding.class, landing).setup().get();
        assertEquals("Notes", ((TextView) screen.findViewById(R.id.app_name)).getText().toString());
    }

    @Test
    public void settingsSwitchEachKindOfMedia() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Switch video = settings.findViewById(R.id.switchVideo);
        Switch apk = settings.findViewById(R.id.switchAPK);
        assertTrue(video.isChecked());
        video.performClick();
        apk.performClick();
        AppPreferences prefs = new AppPreferences(app);
        assertFalse(prefs.isVideoAlertEnabled());
        assertFalse(prefs.isApkAlertEnabled());
        assertTrue(prefs.isImageAlertEnabled());
        assertTrue(prefs.isAudioAlertEnabled());
        // With the app switch off, a new install opens no landing.
        installApp("com.example.notes", "Notes", "2.1", 4096, true);
        installed(app, "com.example.notes");
        assertNull(started(app, ApkLanding.class));
    }
}
