package com.telnevia.customprompt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.app.share.activity.TwoDevices;
import com.drasator.shareall.R;
import com.drasator.shareall.ToolsTestSupport;
import com.telnevia.DashboardActivity;
import com.telnevia.StatusFiles;
import com.telnevia.activity.AlertActivity;
import com.telnevia.activity.EditImageActivity;
import com.telnevia.activity.ShowAdsDialog;
import com.telnevia.activity.SocialMediaVideoActivity;
import com.telnevia.activity.VideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;

import app.downloader.AppUtils;
import app.downloader.launch.DeepLinkActivity;

/**
 * Job 12: the previews and prompts around a saved or downloaded file.
 */
@RunWith(RobolectricTestRunner.class)
public class ImagePreviewTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Waits for the image loader to put the test's 8-pixel picture into the view.
     */
    private static void assertShown(ImageView view) {
        ToolsTestSupport.waitUntil(() -> view.getDrawable() != null);
        assertEquals(8, view.getDrawable().getIntrinsicWidth());
    }

    @Test
    public void savedImagePreviewSharesPostsAndDeletes() throws Exception {
        File saved = StatusFiles.add(new File(Environment.getExternalStorageDirectory(), "TECH_ShareGO/WhatsApp story "), "s.jpg", 0);
        TwoDevices.picasso();
        Intent done = new Intent(app, DownloadSuccessfully.class).putExtra("_file_path", saved.getAbsolutePath());
        DownloadSuccessfully prompt = Robolectric.buildActivity(DownloadSuccessfully.class, done).setup().get();
        prompt.play.performClick();
        ActivityController<ImagePreview> screen = Robolectric.buildActivity(ImagePreview.class, shadowOf(prompt).getNextStartedActivity()).setup();
        ImagePreview preview = screen.get();
        assertShown(preview.image);

        preview.findViewById(R.id.share).performClick();
        Intent share = shadowOf(preview).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.fromFile(saved), share.getParcelableExtra(Intent.EXTRA_STREAM));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        preview.findViewById(R.id.set_as_status).performClick();
        assertEquals(saved.getAbsolutePath(), shadowOf(preview).getNextStartedActivity().getStringExtra(PostWA_Status.filepathKey));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        preview.findViewById(R.id.delete).performClick();
        ChatMessageDeleteActivity confirm = Robolectric.buildActivity(ChatMessageDeleteActivity.class,
                shadowOf(preview).getNextStartedActivity()).setup().get();
        confirm.yesDelete.performClick();
        assertFalse(saved.exists());
        screen.pause().resume();
        assertTrue(preview.isFinishing());

        // The single-file prompt deletes and asks the downloads list to reload.
        File other = StatusFiles.add(saved.getParentFile(), "t.jpg", 0);
        DeleteConfirmPrompt single = Robolectric.buildActivity(DeleteConfirmPrompt.class,
                new Intent(app, DeleteConfirmPrompt.class).putExtra("file_path", other.getAbsolutePath())).setup().get();
        single.yesDelete.performClick();
        assertFalse(other.exists());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("set_delete_file", false));
    }

    @Test
    public void editImageRotatesAndSavesACopy() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        TwoDevices.picasso();
        File picture = StatusFiles.add(new File(Environment.getExternalStorageDirectory(), "Video Downloader"), "1insta.jpg", 0);
        Intent edit = new Intent(app, EditImageActivity.class).putExtra("edit_image", picture.getAbsolutePath())
                .putExtra("from_insta_page", true);
        EditImageActivity editor = Robolectric.buildActivity(EditImageActivity.class, edit).setup().get();
        editor.rotateButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(90f, editor.editImageView.getRotation(), 0.1f);
        editor.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        File copy = new File(editor.savedPath);
        assertEquals(picture.getParentFile(), copy.getParentFile());
        assertTrue(copy.getName().endsWith("insta.jpg"));
        assertTrue(copy.length() > 0);

        // Deleting asks first; the prompt's sticky event then closes the editor.
        editor.deleteButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent ask = shadowOf(editor).getNextStartedActivity();
        assertEquals(ShowAdsDialog.class.getName(), ask.getComponent().getClassName());
        Robolectric.buildActivity(ShowAdsDialog.class, ask).setup().get().findViewById(R.id.ok_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(picture.exists());
        assertTrue(editor.isFinishing());
    }

    @Test
    public void aRotatedCopySavedBeforeTheGrantIsWrittenOnceGranted() throws Exception {
        TwoDevices.picasso();
        File picture = StatusFiles.add(new File(Environment.getExternalStorageDirectory(), "Video Downloader"), "1insta.jpg", 0);
        Intent edit = new Intent(app, EditImageActivity.class).putExtra("edit_image", picture.getAbsolutePath());
        EditImageActivity editor = Robolectric.buildActivity(EditImageActivity.class, edit).setup().get();
        editor.rotateButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        editor.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowActivity.PermissionsRequest request = shadowOf(editor).getLastRequestedPermission();
        shadowOf(app).grantPermissions(request.requestedPermissions);
        editor.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0, 0, 0});
        assertTrue(new File(editor.savedPath).length() > 0);
    }

    @Test
    public void downloadedImageAndVideoOpenInTheirPreviews() throws Exception {
        TwoDevices.picasso();
        File folder = new File(AppUtils.downloadedMediaDir);
        File photo = StatusFiles.add(folder, "photo.jpg", 0);
        File clip = StatusFiles.add(folder, "clip.mp4", 0);
        // The test device's media player plays this file as a 3 s video.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(clip.getAbsolutePath())),
                new ShadowMediaPlayer.MediaInfo(3000, 0));

        AlertActivity viewPhoto = Robolectric.buildActivity(AlertActivity.class,
                new Intent(app, AlertActivity.class).putExtra("filepath", photo.getAbsolutePath())).setup().get();
        viewPhoto.findViewById(R.id.install_layout).performClick();
        com.telnevia.activity.ImagePreview image = Robolectric.buildActivity(com.telnevia.activity.ImagePreview.class,
                shadowOf(viewPhoto).getNextStartedActivity()).setup().get();
        assertShown(image.image);

        AlertActivity playClip = Robolectric.buildActivity(AlertActivity.class,
                new Intent(app, AlertActivity.class).putExtra("filepath", clip.getAbsolutePath())).setup().get();
        assertEquals("Play", playClip.appInstall.getText().toString());
        playClip.findViewById(R.id.install_layout).performClick();
        Intent play = shadowOf(playClip).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), play.getComponent().getClassName());
        VideoActivity video = Robolectric.buildActivity(VideoActivity.class, play).setup().get();
        assertEquals("clip.mp4", video.date.getText().toString());
        video.videoLayout.surfaceCreated(((SurfaceView) video.videoLayout.getChildAt(0)).getHolder());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(video.videoLayout.isPlaying());
        video.findViewById(R.id.pri_back).performClick();
        assertTrue(video.isFinishing());

        // Played from the download-complete prompt, the video can be posted as a status.
        SocialMediaVideoActivity player = Robolectric.buildActivity(SocialMediaVideoActivity.class, SocialMediaVideoActivity.createIntent(
                app, true, String.valueOf(clip.lastModified()), clip.getAbsolutePath(), "DOWNLOAD_PROMPT")).setup().get();
        player.findViewById(R.id.set_status_video).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent post = shadowOf(player).getNextStartedActivity();
        assertEquals("com.whatsapp", post.getPackage());
        assertEquals(Uri.parse(clip.getAbsolutePath()), post.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals("video/*", post.getType());
        player.findViewById(R.id.share_video).performClick();
        Intent share = shadowOf(player).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/*", share.getType());
    }

    @Test
    public void deepLinkOpensTheDownloadManagerOnly() {
        DeepLinkActivity launch = Robolectric.buildActivity(DeepLinkActivity.class, new Intent(app, DeepLinkActivity.class)
                .putExtra("click_type", "deeplink").putExtra("click_value", "gcm_applaunch")).setup().get();
        assertEquals(DashboardActivity.class.getName(), shadowOf(launch).getNextStartedActivity().getComponent().getClassName());
        DeepLinkActivity other = Robolectric.buildActivity(DeepLinkActivity.class, new Intent(app, DeepLinkActivity.class)
                .putExtra("click_type", "deeplink").putExtra("click_value", "gcm_rateapp")).setup().get();
        assertTrue(other.isFinishing());
        assertEquals(null, shadowOf(other).getNextStartedActivity());
    }
}
