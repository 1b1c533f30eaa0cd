/*
 * Turns a tap on a bucket row into a call on the fragment's bucket listener, passing the constant
 * 1 and the tapped item's title; when no listener is set, the tap does nothing.
 */
package app.filebrowser.fragment;

import android.view.View;
import android.widget.AdapterView;

import app.filemanager.fetch.MediaItem;

public class BucketClickListener implements AdapterView.OnItemClickListener {
    public final BucketListFragment fragment;

    public BucketClickListener(BucketListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        MediaItem item = BucketListFragment.getAdapter(fragment).items.get(position);
        if (BucketListFragment.getBucketListener(fragment) != null) {
            BucketListFragment.getBucketListener(fragment).onThumbLoaded(1, item.title);
        }

    }
}
