package com.drasator.shareall.activity;

import static com.app.share.activity.TwoDevices.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.app.share.activity.TwoDevices;
import com.drasator.shareall.R;

import de.hdodenhof.circleimageview.CircleImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import app.backup.BackupPreferences;
import app.filebrowser.util.ProfileDbHelper;

/**
 * The profile editor as the home header's edit button opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {
    private Application app;
    private MainActivity home;
    private ShadowActivity.IntentForResult edit;

    @Before
    public void openEditorFromHome() {
        app = RuntimeEnvironment.getApplication();
        BackupPreferences.instance = null;
        shadowOf(app).grantPermissions(Manifest.permission.GET_ACCOUNTS, Manifest.permission.CAMERA);
        TwoDevices.setUpProfile(app, "robin");
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        shadowOf(home).clearNextStartedActivities();
        home.findViewById(R.id.iv_edit_profile).performClick();
        edit = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(ProfileActivity.class.getName(), edit.intent.getComponent().getClassName());
    }

    private ProfileActivity openProfile() {
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, edit.intent).setup().get();
        // The first four avatars are revealed a moment after the screen shows.
        waitUntil(() -> profile.imageOne.getVisibility() == View.VISIBLE);
        return profile;
    }

    @Test
    public void chosenNameAndAvatarShowOnTheHomeHeader() throws Exception {
        ProfileActivity profile = openProfile();
        assertEquals(View.VISIBLE, profile.findViewById(R.id.image_four).getVisibility());
        assertEquals(View.GONE, profile.findViewById(R.id.image_five).getVisibility());
        EditText name = profile.findViewById(R.id.ed_username);
        assertEquals("robin", name.getText().toString());

        name.setText("alex");
        profile.findViewById(R.id.image_three).performClick();
        profile.findViewById(R.id.btn_save).performClick();
        assertTrue(profile.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(profile).getResultCode());
        shadowOf(home).receiveResult(edit.intent, shadowOf(profile).getResultCode(), shadowOf(profile).getResultIntent());

        assertEquals("3", BackupPreferences.getInstance(app).getUserImagePath());
        assertEquals("Alex", ((TextView) home.findViewById(R.id.user_name)).getText().toString());
    }

    @Test
    public void cameraPictureIsStoredAndShownOnTheHomeHeader() throws Exception {
        ProfileActivity profile = openProfile();
        profile.findViewById(R.id.btn_camera).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());

        // The camera app writes the photo where the screen asked.
        File photo = new File(Environment.getExternalStorageDirectory(), "Tech_ShareGO/Profile Images/myImage.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(profile).receiveResult(camera.intent, Activity.RESULT_OK, null);
        profile.findViewById(R.id.btn_save).performClick();
        shadowOf(home).receiveResult(edit.intent, shadowOf(profile).getResultCode(), shadowOf(profile).getResultIntent());

        assertEquals("database", BackupPreferences.getInstance(app).getUserImagePath());
        Bitmap stored = new ProfileDbHelper(app).getProfileImage();
        assertNotNull(stored);
        assertEquals(180, stored.getWidth());
        // The header shows a stored picture with a white border, unlike the bundled avatars.
        assertEquals(3, ((CircleImageView) home.findViewById(R.id.user_image)).getBorderWidth());
    }

    @Test
    public void refusingTheAccountPermissionLetsBackLeave() {
        shadowOf(app).denyPermissions(Manifest.permission.GET_ACCOUNTS);
        ActivityController<ProfileActivity> screen = Robolectric.buildActivity(ProfileActivity.class, edit.intent).setup();
        ProfileActivity profile = screen.get();
        profile.onRequestPermissionsResult(200, new String[]{Manifest.permission.GET_ACCOUNTS},
                new int[]{PackageManager.PERMISSION_DENIED});
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        profile.onBackPressed();
        assertTrue(profile.isFinishing());
        screen.pause().stop().destroy();
    }
}
