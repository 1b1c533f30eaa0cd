/*
 * ORM open helper for "file_manager.db", version 1, with Bookmark as its only entity. When the
 * database is first created, it makes a table for each entity class and seeds bookmarks. If
 * external storage is a directory, it adds the WhatsApp folder (when present) and the public
 * Downloads folder; otherwise it adds a root bookmark. Only bookmarks whose files exist are
 * inserted.
 */
package app.storage.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import app.filebrowser.Bookmark;
import app.filebrowser.util.FileUtils;

import com.drasator.shareall.R;

import data.orm.OrmOpenHelper;
import data.orm.table.TableInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileDatabaseHelper extends OrmOpenHelper
{
	/**
	 * Kept so onCreate can read localized bookmark titles from string resources.
	 */
	public final Context context;

	public FileDatabaseHelper(Context context)
	{
		super(context, "file_manager.db", null, 1, new Class[]{Bookmark.class});
		this.context = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db)
	{
		for (Class<?> table : entityClasses)
		{
			OrmOpenHelper.createTable(db, new TableInfo(table), true);
		}
		
		List<Bookmark> bookmarks = new ArrayList<Bookmark>();
		if(Environment.getExternalStorageDirectory().isDirectory())
        {
			String path= FileUtils.getWhatsAppDirectory();
			if (new File(path).exists() && new File(path).isDirectory())
				bookmarks.add(new Bookmark(new File(path), "WhatsApp"));
			if(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).isDirectory())
				bookmarks.add(new Bookmark(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), context.getString(R.string.downloads)));
        }
		else 
			bookmarks.add(new Bookmark(Environment.getExternalStoragePublicDirectory("/"), context.getString(R.string.root)));

		for (Bookmark bookmark : bookmarks)
		{
			// Existence is rechecked for every entry, so the root bookmark is also inserted only
			// if its file exists.
			if (bookmark.getFile().exists())
				OrmOpenHelper.insert(db, bookmark);
		}
	}
}
