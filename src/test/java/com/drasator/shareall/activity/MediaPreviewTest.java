package com.drasator.shareall.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.app.share.activity.TwoDevices;
import com.drasator.shareall.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * The image preview, as a tap on a received photo opens it. The video player is tried from a tap on a
 * received video in ReceivedDataActivityTest.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaPreviewTest {
    private Application app;

    @Before
    public void providers() {
        app = RuntimeEnvironment.getApplication();
        TwoDevices.picasso();
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void imagePreviewSharesAndDeletes() throws Exception {
        File photo = TwoDevices.file(new File(Environment.getExternalStorageDirectory(), "Tech_ShareGO/Images"), "beach.jpg", 2048);
        ImagePriview preview = Robolectric.buildActivity(ImagePriview.class,
                new Intent(app, ImagePriview.class).putExtra("fileuri", photo.getAbsolutePath())).setup().get();
        assertEquals("beach.jpg", ((TextView) preview.findViewById(R.id.text_header)).getText().toString());
        assertEquals(View.VISIBLE, preview.findViewById(R.id.del_option).getVisibility());

        preview.findViewById(R.id.share).performClick();
        Intent share = shadowOf(preview).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/*", share.getType());
        assertEquals("content", ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());

        preview.findViewById(R.id.delete).performClick();
        confirm();
        assertFalse(photo.exists());
        assertEquals(app.getString(R.string.image_delete), ShadowToast.getTextOfLatestToast());
        assertTrue(preview.isFinishing());
    }
}
