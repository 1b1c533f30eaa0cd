/*
 * Reports a tapped video bucket item to the fragment's bucket listener. It passes code 2 with the
 * item's title.
 */
package app.filebrowser.fragment;

import android.view.View;
import android.widget.AdapterView;

import app.filemanager.fetch.MediaItem;

public class PlaylistItemClickListener implements AdapterView.OnItemClickListener
{
    public final VideoBucketFragment bucketFragment;

    public PlaylistItemClickListener(VideoBucketFragment bucketFragment)
    {
        this.bucketFragment = bucketFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j){

        MediaItem item = bucketFragment.mAdapter.items.get(i);
        // With no bucket listener set, the tap does nothing.
        if (bucketFragment.bucketClickListener != null) {
            bucketFragment.bucketClickListener.onThumbLoaded(2, item.title);
        }

    }
}
