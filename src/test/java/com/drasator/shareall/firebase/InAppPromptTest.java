package com.drasator.shareall.firebase;

import static com.app.share.activity.TwoDevices.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.drasator.shareall.R;
import com.drasator.shareall.activity.MainActivity;
import com.drasator.shareall.activity.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The in-app promotion prompt, reached by its manifest entry with "image URL,target" in "text".
 */
@RunWith(RobolectricTestRunner.class)
public class InAppPromptTest {

    private static InAppPrompt open(String text) {
        Application app = RuntimeEnvironment.getApplication();
        return Robolectric.buildActivity(InAppPrompt.class,
                new Intent(app, InAppPrompt.class).putExtra(InAppPrompt.EXTRA_KEY, text)).setup().get();
    }

    @Test
    public void showsThePromoImageAndOpensItsTarget() throws Exception {
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "promo.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        InAppPrompt prompt = open(image.toURI() + "," + SettingsActivity.class.getName());
        waitUntil(() -> prompt.iv.getDrawable() != null);
        assertNotNull(((BitmapDrawable) prompt.iv.getDrawable()).getBitmap());
        prompt.findViewById(R.id.iv).performClick();
        assertTrue(prompt.isFinishing());
        assertEquals(SettingsActivity.class.getName(), shadowOf(prompt).getNextStartedActivity().getComponent().getClassName());

        // A target that names no screen leads home.
        InAppPrompt unknown = open(image.toURI() + ",no.such.Screen");
        unknown.findViewById(R.id.iv).performClick();
        assertTrue(unknown.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(unknown).getNextStartedActivity().getComponent().getClassName());
    }
}
