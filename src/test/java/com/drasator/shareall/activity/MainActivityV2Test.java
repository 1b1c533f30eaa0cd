package com.drasator.shareall.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.drasator.shareall.R;
import com.drasator.shareall.batchuninstaller.BatchUninstaller;
import com.drasator.shareall.cachecleaner.CleanerActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.backup.BackupPreferences;

/**
 * The second home screen, reached through its manifest entry: six picker tabs, the profile header
 * and the storage rows.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityV2Test {

    @Test
    public void opensOnTheAppsTabAndItsRowsOpenTheirScreens() {
        Application app = RuntimeEnvironment.getApplication();
        BackupPreferences.getInstance(app).share.edit().putBoolean("is_profile_setup", true)
                .putString("user_name", "robin").commit();
        MainActivityV2 home = Robolectric.buildActivity(MainActivityV2.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        TabLayout tabs = home.findViewById(R.id.tabLayout);
        assertEquals(6, tabs.getTabCount());
        assertEquals(1, home.viewPager.getCurrentItem());
        assertEquals("Robin", home.userNameView.getText().toString());

        shadowOf(home).clearNextStartedActivities();
        home.findViewById(R.id.header_layout).performClick();
        assertEquals(ProfileActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // The batch uninstaller opens first and the cleaner on top of it (the last started comes first).
        home.findViewById(R.id.rl_internal).performClick();
        assertEquals(CleanerActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals(BatchUninstaller.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        home.findViewById(R.id.rl_external).performClick();
        Intent send = shadowOf(home).getNextStartedActivity();
        assertEquals(SendActivity.class.getName(), send.getComponent().getClassName());
        assertTrue(send.hasExtra("directory"));

        // An empty selection keeps the send bar hidden.
        assertEquals(View.GONE, home.findViewById(R.id.ll_send).getVisibility());
    }
}
