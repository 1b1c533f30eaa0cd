/*
 * Delivers a finished file fetch to the list. An empty result makes the no-data text visible, the
 * result becomes the adapter's list and everything is redrawn. The progress bar is then hidden
 * whatever the result size.
 */
package app.filebrowser.fragment;

import android.view.View;

import app.filemanager.fetch.FileFetchTask;
import app.filemanager.fetch.MediaInfo;
import app.media.adapter.MediaListAdapter;

import java.util.List;

public class FileLoadListener implements FileFetchTask.ResultCallback
{
    public final FileListFragment fileListFragment;

    public FileLoadListener(FileListFragment fileListFragment)
    {
        this.fileListFragment = fileListFragment;
    }

    @Override
    public void onResult(int loadTaskId, List<MediaInfo> mediaItemList, String nextPageToken,
            List<MediaInfo> loadedFileList)
    {
        if (mediaItemList.size() == 0)
        {
            FileListFragment.getNoDataText(fileListFragment).setVisibility(View.VISIBLE);
        }

        MediaListAdapter adapter = FileListFragment.getAdapter(fileListFragment);
        // The result list is assigned by reference, so the fragment's data field no longer backs
        // the adapter.
        adapter.list = mediaItemList;
        adapter.notifyDataSetChanged();
        FileListFragment.getProgressBar(fileListFragment).setVisibility(View.GONE);
    }

}
