/*
 * Orders MediaInfo items by mediaTitle with String.compareTo, so uppercase titles sort before
 * lowercase ones; the fragment argument is not kept.
 */
package app.filebrowser.fragment;

import app.filemanager.fetch.MediaInfo;

import java.util.Comparator;

public class NameComparator implements Comparator{

	public NameComparator(DocsFragment docsFragment)
	{
	}

	@Override
	public int compare(Object first, Object second)
	{
		return ((MediaInfo) first).mediaTitle.compareTo(((MediaInfo) second).mediaTitle);
	}
}
