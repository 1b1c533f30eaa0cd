package app.story;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.app.share.activity.TwoDevices;
import com.telnevia.StatusFiles;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/**
 * A downloaded story image: share and set-story hand it out through the FileProvider, set-story
 * with a read grant.
 */
@RunWith(RobolectricTestRunner.class)
public class SingleStoryImageActivityTest {

    @Test
    public void shareAndSetStoryHandOutAContentUri() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TwoDevices.picasso();
        File photo = StatusFiles.add(new File(Environment.getExternalStorageDirectory(), "TECH_ShareGO/WhatsApp story "),
                "saved.jpg", System.currentTimeMillis());
        SingleStoryImageActivity story = Robolectric.buildActivity(SingleStoryImageActivity.class,
                new Intent(app, SingleStoryImageActivity.class).putExtra("bucketName", photo.getAbsolutePath())).setup().get();

        story.share.performClick();
        Intent share = shadowOf(story).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri shared = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", shared.getScheme());
        assertEquals("com.drasator.shareall.provider", shared.getAuthority());
        assertEquals("/external/TECH_ShareGO/WhatsApp story /saved.jpg", shared.getPath());

        story.setStoryButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent post = shadowOf(story).getNextStartedActivity();
        assertEquals("com.whatsapp", post.getPackage());
        assertEquals(shared, post.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue((post.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }
}
