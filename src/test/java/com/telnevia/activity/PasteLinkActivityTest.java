package com.telnevia.activity;

import static com.app.share.activity.TwoDevices.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.app.share.activity.TwoDevices;
import com.drasator.shareall.R;
import com.telnevia.DashboardActivity;
import com.telnevia.service.ClipBoardService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import app.download.adapter.DownloadProgressAdapter;
import app.downloader.AppUtils;
import app.downloader.misc.PreferenceEditorHolder;
import app.downloader.model.DownloadItem;
import app.downloader.ui.DownloadProgressFragment;
import server.sites.PageServer;

/**
 * Job 10: a pasted post link is resolved to its media, which downloads into Downloaded Media with
 * progress, pause, resume and cancel.
 */
@RunWith(RobolectricTestRunner.class)
public class PasteLinkActivityTest {

    private final PageServer sites = new PageServer();
    private final Application app = RuntimeEnvironment.getApplication();

    public PasteLinkActivityTest() throws Exception {
    }

    @After
    public void stopSites() {
        sites.stop();
    }

    private List<DownloadItem> stored() {
        return PreferenceEditorHolder.getList(app, ClipBoardService.PROGRESS_KEY, DownloadItem.class);
    }

    private DownloadProgressAdapter.DownloadViewHolder row(DownloadProgressFragment list, int position) {
        return (DownloadProgressAdapter.DownloadViewHolder) TwoDevices.holder(list.recyclerView, position);
    }

    /**
     * Types the link, taps Go, and runs the download service the tap starts.
     */
    private void paste(PasteLinkActivity screen, DownloadProgressFragment list, String link) {
        list.pasteField.setText(link);
        list.goButton.performClick();
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(link, start.getStringExtra("paste_media_url"));
        Robolectric.buildService(ClipBoardService.class, start).create().startCommand(0, 1);
    }

    @Test
    public void pastedLinkDownloadsWithPauseResumeAndCancel() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        byte[] video = new byte[400 * 1024];
        for (int i = 0; i < video.length; i++) video[i] = (byte) i;
        sites.addPost("/p/abc/", "abc.mp4", video, true);
        sites.addPost("/pin/42/", "42.jpg", video, false);
        sites.blockDelayMillis = 30;
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("link_resolver_url", sites.baseUrl())
                .putBoolean("set_complete_prompt", true).commit();

        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        dashboard.findViewById(R.id.download_status).performClick();
        Intent open = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(PasteLinkActivity.class.getName(), open.getComponent().getClassName());
        PasteLinkActivity screen = Robolectric.buildActivity(PasteLinkActivity.class, open).setup().get();
        DownloadProgressFragment list = (DownloadProgressFragment) screen.getSupportFragmentManager().findFragmentById(R.id.container);

        paste(screen, list, "https://www.instagram.com/p/abc/");
        waitUntil(() -> list.downloads != null && list.downloads.size() == 1 && list.downloads.get(0).progress >= 5);
        assertEquals(sites.baseUrl() + "/media/abc.mp4", list.downloads.get(0).url);
        assertEquals("", list.pasteField.getText().toString());
        // Paused: the download stops, its part stays beside the target.
        row(list, 0).pauseButton.performClick();
        waitUntil(() -> stored().get(0).completed);
        File target = new File(stored().get(0).title);
        File part = new File(target.getPath() + ".temp");
        assertEquals(new File(AppUtils.downloadedMediaDir), target.getParentFile());
        assertTrue(target.getName().endsWith("insta.mp4"));
        Thread.sleep(200);
        long kept = part.length();
        assertTrue(kept > 0 && kept < video.length);
        assertFalse(target.exists());

        // Resumed: it goes on from the part and completes.
        long pausedAt = stored().get(0).bytesDownloaded;
        row(list, 0).pauseButton.performClick();
        waitUntil(() -> stored().get(0).bytesDownloaded != pausedAt);
        assertTrue(stored().get(0).bytesDownloaded > pausedAt);
        waitUntil(() -> stored().get(0).selected);
        assertArrayEquals(video, java.nio.file.Files.readAllBytes(target.toPath()));
        assertFalse(part.exists());
        waitUntil(() -> "Download completed".equals(row(list, 0).statusText.getText().toString()));
        // The complete prompt is on, so the finished video is offered to play.
        Intent offer = shadowOf(app).getNextStartedActivity();
        TransparentActivityShowPrompt prompt = Robolectric.buildActivity(TransparentActivityShowPrompt.class, offer).setup().get();
        assertEquals("Play", prompt.actionButton.getText().toString());
        prompt.actionButton.performClick();
        Intent play = shadowOf(prompt).getNextStartedActivity();
        assertEquals(SocialMediaVideoActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(target.getAbsolutePath(), play.getStringExtra("video"));
        // Its settings icon leads through the download manager to the switch that turns it off.
        prompt.settingsImage.performClick();
        DashboardActivity manager = Robolectric.buildActivity(DashboardActivity.class, shadowOf(prompt).getNextStartedActivity()).setup().get();
        Intent toSettings = shadowOf(manager).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), toSettings.getComponent().getClassName());
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, toSettings).setup().get();
        settings.mCompletePrompt.setChecked(false);
        assertFalse(new PreferenceEditorHolder(app).isCompletePromptOn());

        // Cancelled: a second download leaves no file and no entry.
        paste(screen, list, "https://pin.it/pin/42/");
        waitUntil(() -> stored().size() == 2 && stored().get(1).progress > 0);
        File second = new File(stored().get(1).title);
        int position = list.downloads.get(0).url.endsWith("42.jpg") ? 0 : 1;
        row(list, position).cancel.performClick();
        waitUntil(() -> stored().size() == 1);
        Thread.sleep(200);
        assertFalse(new File(second.getPath() + ".temp").exists());
        assertFalse(second.exists());
        assertEquals(1, list.downloads.size());
    }

    @Test
    public void linksWithoutMediaOrWithAMissingFileSaySo() throws Exception {
        sites.pages.put("/p/empty/", "<html><head><title>no media</title></head></html>");
        sites.addPost("/p/gone/", "gone.mp4", new byte[10], true);
        sites.media.remove("gone.mp4");
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("link_resolver_url", sites.baseUrl()).commit();
        PasteLinkActivity screen = Robolectric.buildActivity(PasteLinkActivity.class).setup().get();
        DownloadProgressFragment list = (DownloadProgressFragment) screen.getSupportFragmentManager().findFragmentById(R.id.container);

        // Go with no link says so.
        list.goButton.performClick();
        assertEquals("Empty URL", ShadowToast.getTextOfLatestToast());
        paste(screen, list, "https://www.instagram.com/p/empty/");
        waitUntil(() -> "No media found in this link".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, stored());
        paste(screen, list, "https://www.facebook.com/p/gone/");
        waitUntil(() -> "Error please try again".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, stored().get(0).progress);
        assertFalse(new File(stored().get(0).title).exists());
    }
}
