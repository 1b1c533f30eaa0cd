/*
 * Accepts names that contain the searcher's query, ignoring case: "Report.PDF" matches "pdf". With
 * a null query nothing matches.
 */
package f.r.a.h.search;

import java.io.File;
import java.io.FilenameFilter;

public class SearchFilenameFilter implements FilenameFilter
{
	private final FileSearcher searcher;
	
	public SearchFilenameFilter(FileSearcher fs)
	{
		searcher = fs;
	}
	@Override
	public boolean accept(File file, String filename)
	{
		return searcher.query == null ? false : filename.toLowerCase().contains(searcher.query.toLowerCase());
	}
}
