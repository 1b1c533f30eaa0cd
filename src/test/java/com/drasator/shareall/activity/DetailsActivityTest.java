package com.drasator.shareall.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.app.share.activity.TwoDevices;
import com.drasator.shareall.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import app.filemanager.fetch.MediaStoreRows;

/**
 * The details screen, opened from a document's options on the send screen.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailsActivityTest {

    @Test
    public void documentDetailsShowNameSizePathAndDate() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TwoDevices.picasso();
        File plan = TwoDevices.file(new File(Environment.getExternalStorageDirectory(), "Documents"), "plan.pdf", 4000);
        MediaStoreRows.install();
        MediaStoreRows.add(plan, "application/pdf", 0);
        SendActivity send = Robolectric.buildActivity(SendActivity.class, new Intent(app, SendActivity.class)).setup().get();
        ((TabLayout) send.findViewById(R.id.tabLayout)).getTabAt(5).view.performClick();
        TwoDevices.settle();

        TwoDevices.row((ViewGroup) send.pagerAdapter.getItem(5).getView().findViewById(R.id.recycler_view), "plan.pdf").performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        Intent open = shadowOf(send).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), open.getComponent().getClassName());

        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, open).setup().get();
        assertEquals("plan.pdf", ((TextView) details.findViewById(R.id.txt_title)).getText().toString());
        String text = ((TextView) details.findViewById(R.id.txt_details)).getText().toString();
        assertTrue(text.contains(plan.getAbsolutePath()));
        assertTrue(text.contains(app.getString(R.string.size_s, "").trim()));
        assertTrue(text.contains(app.getString(R.string.date_s, "").trim()));

        // A tap anywhere closes it.
        details.findViewById(R.id.rootlayout).performClick();
        assertTrue(details.isFinishing());
    }
}
