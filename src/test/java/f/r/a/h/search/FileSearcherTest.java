package f.r.a.h.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;

import com.app.share.activity.TwoDevices;
import com.drasator.shareall.fmanager.search.SearchResultsProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.filemanager.fetch.FileFetchTask;
import app.filemanager.fetch.MediaInfo;

/**
 * Job 7: the APK scan the home screen runs walks the storage for files whose names contain ".apk"
 * (any case, any depth) and keeps them in the search results provider, which answers searches by
 * name.
 */
@RunWith(RobolectricTestRunner.class)
public class FileSearcherTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private List<MediaInfo> scan() {
        List<List<MediaInfo>> result = new ArrayList<>();
        new FileFetchTask(app, (taskId, found, text, other) -> result.add(found)).loadAsync(4);
        TwoDevices.waitUntil(() -> !result.isEmpty());
        return result.get(0);
    }

    private int rows(String selection, String[] args) {
        try (Cursor cursor = app.getContentResolver().query(SearchResultsProvider.CONTENT_URI,
                new String[]{"NAME", "PATH"}, selection, args, "_id DESC")) {
            return cursor.getCount();
        }
    }

    @Test
    public void findsApksByNameAndTheProviderReturnsThem() throws Exception {
        File root = new File(FileFetchTask.root);
        File holiday = TwoDevices.file(new File(root, "Download"), "Holiday.APK", 10);
        File puzzle = TwoDevices.file(new File(root, "Games/old/deep"), "puzzle.apk", 20);
        TwoDevices.file(new File(root, "notes"), "holiday.txt", 5);

        List<String> paths = new ArrayList<>();
        for (MediaInfo apk : scan()) {
            paths.add(apk.mediaPath);
        }
        assertTrue(paths.contains(holiday.getAbsolutePath()));
        assertTrue(paths.contains(puzzle.getAbsolutePath()));
        assertEquals(paths.size(), paths.stream().filter(p -> p.toLowerCase().contains(".apk")).count());

        try (Cursor cursor = app.getContentResolver().query(SearchResultsProvider.CONTENT_URI,
                new String[]{"NAME", "PATH"}, "NAME like ?", new String[]{"%holi%"}, "_id DESC")) {
            assertEquals(1, cursor.getCount());
            cursor.moveToFirst();
            assertEquals("Holiday.APK", cursor.getString(0));
            assertEquals(holiday.getAbsolutePath(), cursor.getString(1));
        }
        // A new scan replaces the earlier results instead of adding to them.
        scan();
        assertEquals(paths.size(), rows(null, null));
    }
}
