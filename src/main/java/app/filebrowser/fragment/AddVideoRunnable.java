/*
 * Adds every video of a VideosFragment.VideoLoadTask to the SendActivity selection, keyed by media
 * path, in one pass on the UI thread.
 */
package app.filebrowser.fragment;

import com.drasator.shareall.activity.SendActivity;

import app.filemanager.fetch.MediaInfo;

public class AddVideoRunnable implements Runnable {
	public final VideosFragment.VideoLoadTask task;

	public AddVideoRunnable(VideosFragment.VideoLoadTask task)
	{
		this.task = task;
	}

	@Override
	public void run()
	{
		for (MediaInfo video : VideosFragment.VideoLoadTask.getVideos(task)) {
			// Checked for each item, so a cancel in the middle of the loop stops the remaining
			// adds.
			if (!task.isCancelled()) {
				((SendActivity) VideosFragment.VideoLoadTask.getActivityRef(task).get()).add(((MediaInfo) video).mediaPath, ((MediaInfo) video));
			}
		}
	}
}
