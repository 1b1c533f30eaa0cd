/*
 * Applies a finished media fetch to the grid fragment: the adapter's list is swapped for the new
 * media list and redrawn, the progress bar is hidden, and the empty text is shown when the list is
 * empty. The type, folder name and second list arguments go unused.
 */
package app.filebrowser.fragment;

import android.view.View;

import java.util.List;

import app.filemanager.fetch.FileFetchTask;
import app.filemanager.fetch.MediaInfo;
import app.media.adapter.MediaGridAdapter;

/**
 * Callback for the fetch
 */
public class MediaLoadCallback implements FileFetchTask.ResultCallback {
    public final MediaGridFragment fragment;

    public MediaLoadCallback(MediaGridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(int type, List<MediaInfo> mediaList,
                         String folderName, List<MediaInfo> mediaFiles) {

        if (mediaList.size() == 0) {
            MediaGridFragment.getEmptyText(fragment).setVisibility(View.VISIBLE);
        }
        MediaGridAdapter adapter = MediaGridFragment.getAdapter(fragment);
        adapter.list = mediaList;
        adapter.notifyDataSetChanged();
        MediaGridFragment.getProgressBar(fragment).setVisibility(View.GONE);
    }

}
