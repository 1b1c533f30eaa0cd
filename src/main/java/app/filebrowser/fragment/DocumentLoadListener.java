/*
 * Delivers a finished document fetch to the list. An empty result shows the no-data text, the
 * result replaces the adapter's list and the whole list is redrawn. The progress bar is hidden in
 * every case.
 */
package app.filebrowser.fragment;

import android.view.View;

import app.filemanager.fetch.FileFetchTask;
import app.filemanager.fetch.MediaInfo;
import app.media.adapter.MediaListAdapter;

import java.util.List;

public class DocumentLoadListener implements FileFetchTask.ResultCallback
{
    public final DocumentListFragment documentListFragment;

    public DocumentLoadListener(DocumentListFragment documentListFragment)
    {
        this.documentListFragment = documentListFragment;
    }

    @Override
    public void onResult(int loadTaskId, List<MediaInfo> mediaItemList, String nextPageToken,
            List<MediaInfo> loadedFileList)
    {
        if (mediaItemList.size() == 0)
        {
            DocumentListFragment.getNoDataText(documentListFragment).setVisibility(View.VISIBLE);
        }

        MediaListAdapter adapter = DocumentListFragment.getAdapter(documentListFragment);
        // Assigns the result list by reference, so from here on the adapter no longer reads from
        // the fragment's data field.
        adapter.list = mediaItemList;
        adapter.notifyDataSetChanged();
        DocumentListFragment.getProgressBar(documentListFragment).setVisibility(View.GONE);
    }

}
