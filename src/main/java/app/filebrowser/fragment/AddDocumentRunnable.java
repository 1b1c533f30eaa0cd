/*
 * Adds one document to the SendActivity selection, keyed by its media path, on the UI thread;
 * DocsFragment.DocLoadTask posts one of these per file.
 */
package app.filebrowser.fragment;

import com.drasator.shareall.activity.SendActivity;

import app.filemanager.fetch.MediaInfo;

public class AddDocumentRunnable implements Runnable {
	public final DocsFragment.DocLoadTask task;
	public final MediaInfo document;

	public AddDocumentRunnable(DocsFragment.DocLoadTask task, MediaInfo document)
	{
		this.task = task;
		this.document = document;
	}

	@Override
	public void run()
	{
		((SendActivity) DocsFragment.DocLoadTask.getActivityRef(task).get()).add(document.mediaPath, document);
	}
}
