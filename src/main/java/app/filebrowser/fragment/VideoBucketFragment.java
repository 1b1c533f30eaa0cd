/*
 * Lists video folders in a three-column grid. onAttach builds the adapter over buffer and requires
 * the host context to implement ThumbCallback. onViewCreated queries every external video, newest
 * first, on the calling thread and turns each row into a MediaItem for its bucket. It skips rows
 * that buffer.contains already matches, counts each remaining bucket's videos with a second query,
 * and keeps only items whose parent directory exists. Finally it hands buffer to the adapter.
 */
package app.filebrowser.fragment;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.filemanager.fetch.MediaItem;
import app.filemanager.fetch.MediaProjections;
import app.media.adapter.GridSpacingDecoration;
import app.media.adapter.MediaFolderAdapter;
import app.thumb.loader.ThumbCallback;

import com.drasator.shareall.R;

import java.io.File;
import java.util.ArrayList;

public class VideoBucketFragment extends Fragment {
    public ThumbCallback bucketClickListener;
    public MediaFolderAdapter mAdapter;
    public ProgressBar progressBar;
    public RecyclerView recyclerView;
    public ArrayList<MediaItem> buffer = new ArrayList<>();

    /**
     * Runs a MediaStore query filtered on one bucket_id and returns the row count. A null cursor
     * or any exception gives 0, and the cursor is closed in finally.
     */
    public int countBucketVideos(int i) {
        Cursor cursor = null;
        try {
            // The id is written into the selection text in double quotes, not passed as a
            // selection argument; for example, 42 gives bucket_id = "42".
            String selection = "bucket_id = \"" + i + "\"";
            String[] projection = {"_data", "bucket_id"};
            cursor = getActivity().getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, selection, null, null);
            if (cursor == null) {
                return 0;
            }
            return cursor.getCount();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public void onAttach(Context context) {
        super.onAttach(context);
        // The adapter is created on attach, before onCreateView sets it on the RecyclerView, and
        // its imageLoader is this fragment.
        this.mAdapter = new MediaFolderAdapter(getActivity(), 0, this.buffer, true);
        this.mAdapter.imageLoader = this;
        try {
            // A host context of the wrong type is rethrown as a ClassCastException whose message
            // names the context.
            this.bucketClickListener = (ThumbCallback) context;
        } catch (ClassCastException unused) {
            throw new ClassCastException(context.toString() + " must implement IBucketClick");
        }
    }

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.tabfragment, viewGroup, false);
        this.recyclerView = (RecyclerView) inflate.findViewById(R.id.recycler_view);
        this.progressBar = (ProgressBar) inflate.findViewById(R.id.progressBar);
        TextView textView = (TextView) inflate.findViewById(R.id.txt_nodata);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity().getApplicationContext(), 3);
        this.recyclerView.setLayoutManager(gridLayoutManager);
        this.recyclerView.setItemAnimator(new DefaultItemAnimator());
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.addItemDecoration(new GridSpacingDecoration(10));
        this.recyclerView.setAdapter(this.mAdapter);
        this.mAdapter.itemLongClickListener = new EmptyLongClickListener(this);
        this.mAdapter.itemClickListener = new PlaylistItemClickListener(this);
        return inflate;
    }

    public void onViewCreated(View view, Bundle bundle) {
        // Runs on the main thread. buffer is never cleared here, so a repeated view creation
        // appends to the existing entries except for rows buffer.contains matches.
        Cursor cursor = getActivity().getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaProjections.videoProjection, null, null, "datetaken DESC");
        try {
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String string = cursor.getString(cursor.getColumnIndex("bucket_display_name"));
                    String string2 = cursor.getString(cursor.getColumnIndex("_data"));
                    MediaItem mediaItem = new MediaItem(cursor.getInt(cursor.getColumnIndex("bucket_id")), string, string2, false);
                    cursor.getLong(cursor.getColumnIndex("date_added"));
                    if (!this.buffer.contains(mediaItem)) {
                        mediaItem.count = countBucketVideos(mediaItem.mediaId);
                        // Items whose video's parent directory no longer exists are dropped, after
                        // their bucket has already been counted.
                        if (new File(mediaItem.filePath).getParentFile().exists()) {
                            this.buffer.add(mediaItem);
                        }
                    }
                }
            }
            // With no rows, the progress bar is hidden, the no-data text is shown and the adapter keeps its current list.
            if (cursor != null && cursor.getCount() > 0) {
                // The branch tests the cursor's row count, not buffer. If every row was dropped
                // above, the grid stays empty and the no-data text stays hidden.
                MediaFolderAdapter mAdapter = this.mAdapter;
                mAdapter.items = this.buffer;
                mAdapter.notifyDataSetChanged();
                this.progressBar.setVisibility(View.GONE);
            } else {
                this.progressBar.setVisibility(View.GONE);
                view.findViewById(R.id.txt_nodata).setVisibility(View.VISIBLE);
            }
        } finally {
            // Closing happens in finally, so the cursor is released even if reading a row throws.
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
