/*
 * When the select-all checkbox in VideosFragment is tapped, starts a VideoLoadTask over the file
 * tab adapter's list on the thread pool executor, so it does not queue behind other AsyncTasks.
 */
package app.filebrowser.fragment;

import android.os.AsyncTask;
import android.view.View;

public class SelectAllVideosListener implements View.OnClickListener{

		public final VideosFragment videosFragment;

		public SelectAllVideosListener(VideosFragment videosFragment)
{
		this.videosFragment = videosFragment;
		}

@Override
public void onClick(View v)
		{
		new VideosFragment.VideoLoadTask(videosFragment.fileFragment.mAdapter.list, videosFragment.getActivity(), videosFragment).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		}

		}
