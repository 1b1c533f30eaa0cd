/*
 * Second step of the documents load: it appends the second fetch's results to the fragment's data
 * and starts the last fetch, handing itself to DocsCountCallback so that step can reach the
 * fragment through firstPageCallback.
 */
package app.filebrowser.fragment;

import app.filemanager.fetch.FileFetchTask;
import app.filemanager.fetch.MediaInfo;

import java.util.List;

public class DocsSecondPageCallback implements FileFetchTask.ResultCallback {
	public final DocsFirstPageCallback firstPageCallback;

	public DocsSecondPageCallback(DocsFirstPageCallback firstPageCallback)
	{
		this.firstPageCallback=firstPageCallback;
	}

	@Override
	public void onResult(int status, List<MediaInfo> list, String directory, List<MediaInfo> folders)
	{
		DocsFragment.getData(firstPageCallback.fragment).addAll(list);
		FileFetchTask fileFetchTask=new FileFetchTask(firstPageCallback.fragment.getActivity(),new DocsCountCallback(this));
		// Replacing fetchTask stops onViewCreated from restarting the chain while this step is
		// still pending.
		firstPageCallback.fragment.fetchTask=fileFetchTask;
		fileFetchTask.loadAsync(10);

	}
}
