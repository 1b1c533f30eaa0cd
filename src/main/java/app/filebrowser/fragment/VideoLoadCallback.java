/*
 * Receives the video fetch result and pushes it into VideoListFragment's adapter. Only the first
 * list is used; the other arguments are ignored. An empty result makes the empty view visible, and
 * the adapter still receives the empty list before the progress bar is hidden.
 */
package app.filebrowser.fragment;

import android.view.View;

import java.util.List;

import app.filemanager.fetch.FileFetchTask;
import app.filemanager.fetch.MediaInfo;
import app.media.adapter.MediaListAdapter;

public class VideoLoadCallback implements FileFetchTask.ResultCallback {
    public final VideoListFragment videoListFragment;

    public VideoLoadCallback(VideoListFragment videoListFragment) {
        this.videoListFragment = videoListFragment;
    }

    @Override
    public void onResult(int i, List<MediaInfo> list, String str, List<MediaInfo> list2) {
        if (list.size() == 0) {
            VideoListFragment.getEmptyView(this.videoListFragment).setVisibility(View.VISIBLE);
        }
        MediaListAdapter mediaListAdapter = VideoListFragment.getAdapter(this.videoListFragment);
        mediaListAdapter.list = list;
        mediaListAdapter.notifyDataSetChanged();
        VideoListFragment.getProgressBar(this.videoListFragment).setVisibility(View.GONE);
    }
}
