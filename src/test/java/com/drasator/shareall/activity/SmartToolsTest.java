package com.drasator.shareall.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.drasator.shareall.R;
import com.drasator.shareall.batchuninstaller.BatchUninstaller;
import com.drasator.shareall.cleanexpert.ui.JunkCleanActivity;
import com.drasator.shareall.imagefinder.DuplicateImageActivity;
import com.drasator.shareall.softwareupdate.SoftwareUpdatePromptActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;

import app.promo2.AdResponseCallbacks;
import app.promo2.AppSettings;
import app.update.AppPrefs;

/**
 * The tools hub, the tools prompt and the invite-link prompt, each opened by the app's own intent.
 */
@RunWith(RobolectricTestRunner.class)
public class SmartToolsTest {

    private static String next(android.app.Activity from) {
        Intent started = shadowOf(from).getNextStartedActivity();
        return started.getComponent() != null ? started.getComponent().getClassName() : started.getAction();
    }

    @Test
    public void hubShowsPendingUpdatesAndOpensEachTool() {
        Application app = RuntimeEnvironment.getApplication();
        new AppPrefs(app).setUpdateList(new ArrayList<>(Arrays.asList("org.example.maps", "org.example.mail")));
        SmartTools tools = Robolectric.buildActivity(SmartTools.class, new Intent(app, SmartTools.class)).setup().get();
        assertEquals(View.VISIBLE, tools.findViewById(R.id.updateRL).getVisibility());
        assertEquals("2", ((TextView) tools.findViewById(R.id.update_text)).getText().toString());

        tools.findViewById(R.id.ll_software).performClick();
        assertEquals(SoftwareUpdatePromptActivity.class.getName(), next(tools));
        tools.findViewById(R.id.ll_junkfile).performClick();
        assertEquals(JunkCleanActivity.class.getName(), next(tools));
        tools.findViewById(R.id.ll_junkphoto).performClick();
        assertEquals(DuplicateImageActivity.class.getName(), next(tools));
        tools.findViewById(R.id.ll_batch).performClick();
        assertEquals(BatchUninstaller.class.getName(), next(tools));
        // From Android 8 the cache tile gives way to the settings tile.
        assertEquals(View.GONE, tools.findViewById(R.id.ll_cache).getVisibility());
        tools.findViewById(R.id.ll_setting).performClick();
        assertEquals(SettingsActivity.class.getName(), next(tools));

        tools.findViewById(R.id.ll_moreapp).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(tools).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(AppSettings.storeUrl, store.getDataString());
    }

    @Test
    public void toolsPromptOpensEitherTool() {
        Application app = RuntimeEnvironment.getApplication();
        Intent open = new Intent(app, ToolsPromptActivity.class);
        ToolsPromptActivity batch = Robolectric.buildActivity(ToolsPromptActivity.class, open).setup().get();
        batch.findViewById(R.id.batch_uninstaller_layout).performClick();
        assertEquals(BatchUninstaller.class.getName(), next(batch));
        assertTrue(batch.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();

        ToolsPromptActivity update = Robolectric.buildActivity(ToolsPromptActivity.class, open).setup().get();
        update.findViewById(R.id.software_update_layout).performClick();
        // The tool rows ignore taps until the main thread has run once after a tap.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SoftwareUpdatePromptActivity.class.getName(), next(update));
        assertTrue(update.isFinishing());
    }

    @Test
    public void shareLinkPromptSharesTheAppLink() {
        Application app = RuntimeEnvironment.getApplication();
        new AdResponseCallbacks().handleResponse(app, "{\"message\":\"success\",\"adsresponse\":[{\"appurl\":\"https://store.example.org/app\"}]}");
        ShareLinkPromptActivity prompt = Robolectric.buildActivity(ShareLinkPromptActivity.class,
                new Intent(app, ShareLinkPromptActivity.class)).setup().get();
        prompt.findViewById(R.id.send_link_btn).performClick();
        Intent chooser = shadowOf(prompt).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://store.example.org/app"));
        assertTrue(prompt.isFinishing());
    }
}
