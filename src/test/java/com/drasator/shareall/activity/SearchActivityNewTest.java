package com.drasator.shareall.activity;

import static com.app.share.activity.TwoDevices.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.SearchManager;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.app.share.activity.SenderDeviceActivity;
import com.app.share.activity.TwoDevices;
import com.drasator.shareall.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;

import app.filemanager.fetch.MediaStoreRows;

/**
 * File search, typed into the send screen's search box.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityNewTest {
    private static final String SUGGESTIONS = "com.drasator.shareall.MySuggestionProvider";

    private static int suggestions(Application app, String typed) {
        Uri uri = Uri.parse("content://" + SUGGESTIONS + "/" + SearchManager.SUGGEST_URI_PATH_QUERY);
        try (Cursor c = app.getContentResolver().query(uri, null, null, new String[]{typed}, null)) {
            return c.getCount();
        }
    }

    @Test
    public void queryListsMatchesRemembersItAndSendsTheSelection() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TwoDevices.picasso();
        File root = Environment.getExternalStorageDirectory();
        File beach = TwoDevices.file(new File(root, "DCIM"), "holiday_beach.jpg", 1000);
        File clip = TwoDevices.file(new File(root, "Movies"), "holiday.mp4", 1000);
        File work = TwoDevices.file(new File(root, "DCIM"), "work.jpg", 1000);
        MediaStoreRows.install();
        MediaStoreRows.add(beach, "image/jpeg", 1);
        MediaStoreRows.add(clip, "video/mp4", 3);
        MediaStoreRows.add(work, "image/jpeg", 1);

        SendActivity send = Robolectric.buildActivity(SendActivity.class, new Intent(app, SendActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        send.searchView.setQuery("holiday", true);
        Intent results = shadowOf(send).getNextStartedActivity();
        assertEquals(SearchActivityNew.class.getName(), results.getComponent().getClassName());

        SearchActivityNew search = Robolectric.buildActivity(SearchActivityNew.class, results).setup().get();
        waitUntil(() -> search.mAdapter != null);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = search.list;
        ArrayList<View> tiles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.checkTextViewFromMediaChooserGridItemRowView) != null) {
                tiles.add(list.getChildAt(i));
            }
        }
        // The two holiday files, not the work photo.
        assertEquals(2, tiles.size());
        assertEquals(1, suggestions(app, "hol"));

        for (View tile : tiles) {
            tile.performClick();
        }
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_send).getVisibility());
        assertEquals("Send (2)", ((Button) search.findViewById(R.id.btn_send)).getText().toString());
        search.findViewById(R.id.btn_send).performClick();
        Intent sender = shadowOf(search).getNextStartedActivity();
        assertEquals(SenderDeviceActivity.class.getName(), sender.getComponent().getClassName());
        ArrayList<?> files = (ArrayList<?>) sender.getSerializableExtra("files_list");
        assertTrue(files.contains(beach));
        assertTrue(files.contains(clip));
        assertEquals(2, files.size());

        // The send screen's menu clears the remembered queries.
        shadowOf(send).clickMenuItem(R.id.clear_recent_search);
        assertEquals(0, suggestions(app, "hol"));
    }
}
