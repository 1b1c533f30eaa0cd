/*
 * Content provider that accepts every call but stores nothing. Inserts, such as the search
 * suggestions the file searcher sends, are discarded.
 */
package f.r.a.h.search;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

/**
 * The {@code SearchSuggestProvider} class is used to store the file search
 * suggestions.
 */
public class SearchSuggestProvider extends ContentProvider
{
	// The content URI for this table
	public static final Uri CONTENT_URI = Uri.parse("content://techshare.search.suggest");
	@Override
	public boolean onCreate()
	{
		return true;
	}
	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder)
	{
		// Returning null means callers get no cursor, so no suggestions are ever listed.
		return null;
	}
	@Override
	public String getType(Uri uri)
	{
		return null;
	}
	@Override
	public Uri insert(Uri uri, ContentValues values)
	{
		// No row URI is returned, and the values are dropped.
		return null;
	}
	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs)
	{
		// Reports zero rows affected.
		return 0;
	}
	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs)
	{
		return 0;
	}
}
