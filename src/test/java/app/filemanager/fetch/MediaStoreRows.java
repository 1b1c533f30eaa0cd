package app.filemanager.fetch;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import org.robolectric.Robolectric;

import java.io.File;

/**
 * Test input: the device's media store (authority "media") with rows for files the test made, as
 * the system indexes them. Queries run the app's own selections against one table of files.
 */
public class MediaStoreRows extends ContentProvider {

    private static SQLiteDatabase db;

    /** Registers an empty media store for this test. */
    public static void install() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, _display_name TEXT,"
                + " title TEXT, _size INTEGER, mime_type TEXT, media_type INTEGER, date_added INTEGER,"
                + " date_modified INTEGER, datetaken INTEGER, duration INTEGER, bucket_id INTEGER,"
                + " bucket_display_name TEXT, artist TEXT, album_id INTEGER, is_music INTEGER)");
        Robolectric.setupContentProvider(MediaStoreRows.class, "media");
    }

    /** Indexes a file; mediaType 1 image, 2 audio, 3 video, 0 other. */
    public static void add(File file, String mimeType, int mediaType) {
        String name = file.getName();
        ContentValues row = new ContentValues();
        row.put("_data", file.getAbsolutePath());
        row.put("_display_name", name);
        row.put("title", name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name);
        row.put("_size", file.length());
        row.put("mime_type", mimeType);
        row.put("media_type", mediaType);
        row.put("date_added", file.lastModified() / 1000);
        row.put("date_modified", file.lastModified() / 1000);
        row.put("datetaken", file.lastModified());
        row.put("duration", 1000);
        row.put("bucket_id", file.getParentFile().getAbsolutePath().hashCode());
        row.put("bucket_display_name", file.getParentFile().getName());
        row.put("artist", "artist");
        row.put("album_id", 1);
        row.put("is_music", mediaType == 2 ? 1 : 0);
        db.insert("files", null, row);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String path = uri.getPath();
        if (path.contains("/albums")) {
            return new MatrixCursor(projection);
        }
        String type = path.contains("/images/") ? "1" : path.contains("/audio/") ? "2" : path.contains("/video/") ? "3" : null;
        String where = type == null ? selection : "media_type = " + type + (selection == null ? "" : " AND (" + selection + ")");
        return db.query("files", projection, where, selectionArgs, null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
