/*
 * Last step of the three-fetch documents load: it appends the final result to DocsFragment's data,
 * sorts it, and updates the list, progress bar and count on screen. It reaches the fragment
 * through the second-page and first-page callbacks it was chained from.
 */
package app.filebrowser.fragment;

import android.view.View;

import app.filemanager.fetch.FileFetchTask;
import app.filemanager.fetch.MediaInfo;
import app.util.AppUtils;

import java.util.List;

public class DocsCountCallback implements FileFetchTask.ResultCallback {
	public final DocsSecondPageCallback secondPageCallback;

	public DocsCountCallback(DocsSecondPageCallback secondPageCallback)
	{
		this.secondPageCallback=secondPageCallback;
	}

	@Override
	public void onResult(int status, List<MediaInfo> list, String directory, List<MediaInfo> folders)
	{
		// With a null result or no data list, nothing is updated and the views are left as they
		// were.
		if (list!=null && DocsFragment.getData(secondPageCallback.firstPageCallback.fragment)!=null)
		{
			DocsFragment.getData(secondPageCallback.firstPageCallback.fragment).addAll(list);

			// The size is checked after appending, so the empty message appears only when the
			// three fetches together found nothing.
			if (DocsFragment.getData(secondPageCallback.firstPageCallback.fragment).size()==0)
			{
				DocsFragment.getNoDataText(secondPageCallback.firstPageCallback.fragment).setVisibility(View.VISIBLE);
			}
			else
			{
				DocsFragment.sortFiles(secondPageCallback.firstPageCallback.fragment, DocsFragment.getData(secondPageCallback.firstPageCallback.fragment));
			}

			DocsFragment.getAdapter(secondPageCallback.firstPageCallback.fragment).notifyDataSetChanged();
			DocsFragment.getProgressBar(secondPageCallback.firstPageCallback.fragment).setVisibility(View.GONE);
			// The total counts the adapter's list rather than data.
			DocsFragment.getTotalFilesText(secondPageCallback.firstPageCallback.fragment).setText(AppUtils.newStringBuilder("Total Documents : ").append(DocsFragment.getAdapterList(secondPageCallback.firstPageCallback.fragment).size()).toString());
		}
	}

}
