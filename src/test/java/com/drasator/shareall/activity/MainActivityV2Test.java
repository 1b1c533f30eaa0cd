package com.drasator.shareall.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.share.activity.ReceiverShareActivity;
import com.app.share.activity.TwoDevices;
import com.drasator.shareall.R;
import com.drasator.shareall.batchuninstaller.BatchUninstaller;
import com.drasator.shareall.cachecleaner.CleanerActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import app.filemanager.fetch.MediaStoreRows;

/**
 * The second home screen, reached through its manifest entry: six picker tabs, the profile header
 * and the storage rows. (Its exit dialog's "yes" ends the process, so no test taps it.)
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityV2Test {
    private final TwoDevices devices = new TwoDevices();

    @After
    public void closeScreens() {
        devices.closeAll();
    }

    @Test
    public void opensOnTheAppsTabAndItsRowsOpenTheirScreens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TwoDevices.setUpProfile(app, "robin");
        TwoDevices.installApp(app, "com.example.maps", "Maps",
                TwoDevices.file(new File(Environment.getExternalStorageDirectory(), "apks"), "maps.apk", 7000));
        MainActivityV2 home = Robolectric.buildActivity(MainActivityV2.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        TabLayout tabs = home.findViewById(R.id.tabLayout);
        assertEquals(6, tabs.getTabCount());
        assertEquals(1, home.viewPager.getCurrentItem());
        assertEquals("Robin", home.userNameView.getText().toString());

        // An empty selection keeps the send bar hidden; an app picked on the Apps tab is marked
        // and brings it up.
        assertEquals(View.GONE, home.findViewById(R.id.ll_send).getVisibility());
        TwoDevices.row(home.pagerAdapter.getItem(1).getView().findViewById(R.id.list), "Maps").performClick();
        View maps = TwoDevices.row(home.pagerAdapter.getItem(1).getView().findViewById(R.id.list), "Maps");
        assertEquals(View.VISIBLE, maps.findViewById(R.id.checkTextViewFromMediaChooserGridItemRowView).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_send).getVisibility());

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

        home.findViewById(R.id.btn_receive).performClick();
        assertEquals(ReceiverShareActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backAsksBeforeLeavingAndTheHomeStays() {
        MainActivityV2 home = devices.start(MainActivityV2.class, new Intent(devices.app, MainActivityV2.class));
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(home.getString(R.string.forAlert), message.getText().toString());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(home.isFinishing());
    }

    @Test
    public void imagesTabFolderViewOpensABucket() throws Exception {
        MediaStoreRows.install();
        File screens = new File(Environment.getExternalStorageDirectory(), "Pictures/Screens");
        MediaStoreRows.add(TwoDevices.file(screens, "s1.jpg", 40), "image/jpeg", 1);
        MediaStoreRows.add(TwoDevices.file(screens, "s2.jpg", 40), "image/jpeg", 1);
        MediaStoreRows.add(TwoDevices.file(new File(Environment.getExternalStorageDirectory(), "DCIM/Camera"), "cam.jpg", 40), "image/jpeg", 1);
        MainActivityV2 home = devices.start(MainActivityV2.class, new Intent(devices.app, MainActivityV2.class));
        ((TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(2).view.performClick();
        TwoDevices.settle();
        ViewGroup images = home.pagerAdapter.getItem(2).getView().findViewById(R.id.fragment_container);

        home.pagerAdapter.getItem(2).getView().findViewById(R.id.btn_folder).performClick();
        TwoDevices.settle();
        TwoDevices.row((ViewGroup) images.findViewById(R.id.recycler_view), "Screens").performClick();
        TwoDevices.settle();
        RecyclerView bucket = images.findViewById(R.id.recycler_view);
        TwoDevices.row(bucket, "s2.jpg");
        // V2's own bucket handler opens a grid of that bucket only, without the camera's image.
        assertEquals(2, bucket.getAdapter().getItemCount());
    }
}
