package f.r.a.h.search;

import android.app.SearchManager;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import com.drasator.shareall.R;
import com.drasator.shareall.fmanager.search.SearchResultsProvider;

import java.io.File;
import java.io.FilenameFilter;

/**
 * The {@code FileSearcher} class searches the device's file system
 * recursively for files whose names contain a certain keyword. Each match is
 * inserted into the content provider given by {@link #resultUri}, either as a
 * name and full path for {@link SearchResultsProvider} or as a search
 * suggestion for {@link SearchSuggestProvider}. Only readable folders are
 * searched.
 */
public class FileSearcher
{
	/**
	 * The files will be searched from this point on, recursively.
	 */
	public File root;
	/** Files only match when this is not {@code null} */
	public String query;
	/**
	 * Number of files found matching the {@link #query} and {@link #filter}
	 */
	public int resultCount;
	/** File filter used in searching. */
	public FilenameFilter filter;
	/** Maximum number of search results. Any non-positive value means unlimited */
	public int maxResults;
	/** The time limit in nanoseconds. Any non-positive value means unlimited */
	public long timeLimit;
	/** The system time in nanoseconds at which search began. */
	public long startTime;
	/**
	 * The URI of the provider where results are inserted.
	 */
	public Uri resultUri;
	/** The context on which this service is working. */
	public Context mContext;
	
	/**
	 * Default constructor. Initializes file filters and other members, but
	 * {@link #query}, {@link #maxResults} and {@link #timeLimit} are left
	 * modifiable.
	 * 
	 * @param context
	 *            the context on which this service is working
	 */
	public FileSearcher(Context context)
	{
		root = Environment.getExternalStorageDirectory();
		resultCount = 0;
		// The -1 values mean no result cap and no time limit until a caller sets them.
		maxResults = -1;
		timeLimit = -1;
		// The filter holds this searcher and reads query when it matches, so query can be set
		// after construction.
		filter = new SearchFilenameFilter(this);
		mContext = context;
	}
	/**
	 * Searches the corresponding folders and subfolders recursively and adds
	 * them to the search results.
	 * 
	 * @param directory
	 *            the directory to search in
	 * @see File
	 */
	public void searchDirectory(File directory)
	{
		// The caller must set startTime before the first call, because the time limit is measured
		// from it.
		File[] results = null;
		// listFiles() gives null for a path that is not a listable folder, so such a folder
		// contributes no matches.
		if ((directory != null) && (directory.listFiles() != null))
		{
			results = directory.listFiles(filter);
			for (File f : results)
			{
				resultCount++;
				// Using {@link ContentValues} to pass on the data to {@link
				// ContentProvider}
				ContentValues values = new ContentValues();
				// This is an identity comparison, so resultUri must be the very CONTENT_URI
				// object. Any other Uri is inserted with empty values.
				if (resultUri == SearchResultsProvider.CONTENT_URI)
				{
					values.put("NAME", f.getName());
					values.put("PATH", f.getAbsolutePath());
				}
				else if (resultUri == SearchSuggestProvider.CONTENT_URI)
				{
					values.put(SearchManager.SUGGEST_COLUMN_ICON_1,
							f.isDirectory() ? R.drawable.fmanager_ic_launcher_folder
									: R.drawable.fmanager_ic_launcher_file);
					values.put(SearchManager.SUGGEST_COLUMN_TEXT_1,
							f.getName());
					values.put(SearchManager.SUGGEST_COLUMN_TEXT_2,
							f.getAbsolutePath());
					values.put(SearchManager.SUGGEST_COLUMN_INTENT_DATA,
							f.getAbsolutePath());
				}
				mContext.getContentResolver().insert(resultUri, values);
				// Check the limit before searching through other directories
				if (((maxResults > 0) && (resultCount >= maxResults))
						|| ((timeLimit > 0) && ((System.nanoTime() - startTime) > timeLimit)))
				{
					return;
				}
			}
		}
		if ((directory != null) && (directory.listFiles() != null))
		{
			// Search in all readable subdirectories other than the root
			for (File f : directory.listFiles())
			{
				// Skips plain files, unreadable folders, and root itself by path, so the restart
				// from external storage below does not search root again.
				if (!f.isDirectory() || !f.canRead()
						|| root.getAbsolutePath().equals(f.getAbsolutePath()))
				{
					continue;
				}
				// A failure in one subfolder is logged, and the scan goes on with the next one.
				try
				{
					searchDirectory(f);
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
				if (((maxResults > 0) && (resultCount >= maxResults))
						|| ((timeLimit > 0) && ((System.nanoTime() - startTime) > timeLimit)))
				{
					return;
				}
			}
		}
		// If this is our searching root we check to see if we can start from
		// the beginning
		if (directory.equals(root) && !root.equals(Environment.getExternalStorageDirectory()))
		{
			// This runs once, only when a custom root is finished. The nested call's directory is
			// the storage folder, not root, so it cannot restart again.
			searchDirectory(Environment.getExternalStorageDirectory());
		}
	}
}
