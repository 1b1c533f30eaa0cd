/*
 * Delivers a finished music fetch to the list. An empty result shows the no-data text, the result
 * becomes the adapter's list and the list is redrawn. The progress bar is hidden, and the total
 * count label is updated.
 */
package app.filebrowser.fragment;

import android.view.View;

import app.filemanager.fetch.FileFetchTask;
import app.filemanager.fetch.MediaInfo;
import app.media.adapter.MediaListAdapter;

import java.util.List;

public class MusicLoadListener implements FileFetchTask.ResultCallback
{
    public final MusicFragment musicFragment;

    public MusicLoadListener(MusicFragment musicFragment)
    {
        this.musicFragment = musicFragment;
    }

    @Override
    public void onResult(int loadTaskId, List<MediaInfo> mediaItemList, String nextPageToken,
            List<MediaInfo> loadedFileList)
    {
        if (mediaItemList.size() == 0)
        {
            MusicFragment.getNoDataText(musicFragment).setVisibility(View.VISIBLE);
        }

        MediaListAdapter adapter = MusicFragment.getAdapter(musicFragment);
        // Assigned by reference, so the fragment's data field stops backing the adapter.
        adapter.list = mediaItemList;
        adapter.notifyDataSetChanged();
        MusicFragment.getProgressBar(musicFragment).setVisibility(View.GONE);
        // Counts the list just assigned, so 12 tracks give "Total Music : 12". The label is a
        // fixed English string, not a resource.
        MusicFragment.getTotalFilesText(musicFragment).setText(new StringBuilder().append("Total Music : ").append(MusicFragment.getAdapterData(musicFragment).size()).toString());
    }

}
