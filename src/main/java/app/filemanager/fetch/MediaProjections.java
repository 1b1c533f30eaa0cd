/*
 * Holds the column lists passed as projections to MediaStore queries for video, audio, image and
 * general files; the abstract class only groups these static arrays. A cursor returned for a
 * projection keeps this column order, so code that reads columns by index depends on the order
 * written here.
 */
package app.filemanager.fetch;

import android.provider.MediaStore;

public abstract class MediaProjections {

    public static String[] videoProjection = new String[] {

            "_id", "_data", "_display_name", "_size", "duration" , "datetaken" , "date_added" , "date_modified", "_data", "mime_type", "bucket_id" , "bucket_display_name"
    };

    public static String[] audioProjection = new String[] {

            "_id", "title", "_data", "_size", "date_added" , "date_modified", "artist", "_display_name", "duration" , "mime_type", "album_id"
    };

    public static String[] imageProjection = new String[] {

            "_id", "_display_name", "_data", "_size", "datetaken", "mime_type", "bucket_id" , "date_added" , "date_modified", "bucket_display_name"

    };
    /**
     * Uses the MediaStore.Files column constants rather than raw column names.
     */
    public static String[] fileProjection = new String[] {

            MediaStore.Files.FileColumns.TITLE,
            MediaStore.Files.FileColumns.DATA,
            MediaStore.Files.FileColumns.MIME_TYPE,
            MediaStore.Files.FileColumns.DATE_ADDED,
            MediaStore.Files.FileColumns.DATE_MODIFIED,
            MediaStore.Files.FileColumns.SIZE
    };
}
