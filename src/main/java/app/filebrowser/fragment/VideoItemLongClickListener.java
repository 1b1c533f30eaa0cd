/*
 * Turns a long press on a video row into VideoListFragment's play/details dialog for that position
 * and view. It returns true so the press is consumed.
 */
package app.filebrowser.fragment;

import android.view.View;
import android.widget.AdapterView;

public class VideoItemLongClickListener implements AdapterView.OnItemLongClickListener {
    public final VideoListFragment videoListFragment;

    public VideoItemLongClickListener(VideoListFragment videoListFragment) {
        this.videoListFragment = videoListFragment;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long j) {
        VideoListFragment.handleItemLongClick(this.videoListFragment, i, view);
        return true;
    }
}
