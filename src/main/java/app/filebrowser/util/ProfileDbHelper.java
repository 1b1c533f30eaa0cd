package app.filebrowser.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Keeps the user's own profile picture as a PNG blob in table profilepic(pic).
 */
public class ProfileDbHelper extends SQLiteOpenHelper {

    public ProfileDbHelper(Context context) {
        super(context, "profile.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table profilepic (pic BLOB)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * The saved picture, or null when none is saved.
     */
    public Bitmap getProfileImage() {
        try (Cursor cursor = getReadableDatabase().rawQuery("select pic from profilepic", null)) {
            if (cursor.moveToFirst()) {
                byte[] data = cursor.getBlob(0);
                return BitmapFactory.decodeByteArray(data, 0, data.length);
            }
        }
        return null;
    }
}
