package com.telnevia.customprompt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 6: posting a story hands its file to WhatsApp, and says so when WhatsApp is missing.
 */
@RunWith(RobolectricTestRunner.class)
public class PostWA_StatusTest {

    private PostWA_Status post(String file) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PostWA_Status.class)
                .putExtra(PostWA_Status.filepathKey, file);
        PostWA_Status prompt = Robolectric.buildActivity(PostWA_Status.class, intent).setup().get();
        prompt.post_status.performClick();
        return prompt;
    }

    @Test
    public void postSendsTheFileToWhatsAppOrSaysItIsMissing() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).checkActivities(true);
        PostWA_Status missing = post("file:///sdcard/.temp/story.jpg");
        assertNull(shadowOf(missing).getNextStartedActivity());
        assertEquals("No App found to handle action", ShadowToast.getTextOfLatestToast());

        ComponentName whatsapp = new ComponentName("com.whatsapp", "com.whatsapp.ContactPicker");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(whatsapp);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("image/*");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(whatsapp, filter);
        PostWA_Status prompt = post("file:///sdcard/.temp/story.jpg");
        Intent sent = shadowOf(prompt).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.whatsapp", sent.getPackage());
        assertEquals(Uri.parse("file:///sdcard/.temp/story.jpg"), sent.getParcelableExtra(Intent.EXTRA_STREAM));

        // The image preview passes a plain path.
        PostWA_Status fromPreview = post("/sdcard/.temp/story.jpg");
        assertEquals(Uri.parse("file:///sdcard/.temp/story.jpg"), shadowOf(fromPreview).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
