/*
 * First step of the documents load: it appends the first fetch's results to the fragment's data
 * and starts the second fetch, whose callback holds this one so it can reach the fragment.
 */
package app.filebrowser.fragment;

import app.filemanager.fetch.FileFetchTask;
import app.filemanager.fetch.MediaInfo;

import java.util.List;

public class DocsFirstPageCallback implements FileFetchTask.ResultCallback {
	public final DocsFragment fragment;

	public DocsFirstPageCallback(DocsFragment fragment)
	{
		this.fragment=fragment;
	}

	@Override
	public void onResult(int status, List<MediaInfo> list, String directory, List<MediaInfo> folders)
	{
		DocsFragment.getData(fragment).addAll(list);
		FileFetchTask fileFetchTask=new FileFetchTask(fragment.getActivity(),new DocsSecondPageCallback(this));
		// Stored so that DocsFragment.onViewCreated sees the running step and starts no second
		// chain.
		fragment.fetchTask=fileFetchTask;
		fileFetchTask.loadAsync(8);

	}
}
