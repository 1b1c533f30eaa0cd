/*
 * Builds a three-column grid of image folders from the device media store, one entry per bucket
 * with its image count. Attaching creates the adapter and requires the host to implement
 * ThumbCallback. Creating the view wires up the grid, its spacing and the click listeners.
 * onViewCreated then queries every image, newest first, fills the shared buffer and shows either
 * the grid or the no-data text. All the queries run synchronously on the calling thread.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.drasator.shareall.R;

import app.filemanager.fetch.MediaItem;
import app.filemanager.fetch.MediaProjections;
import app.media.adapter.GridSpacingDecoration;
import app.media.adapter.MediaFolderAdapter;
import app.thumb.loader.ThumbCallback;

import java.io.File;
import java.util.ArrayList;

public class BucketListFragment extends Fragment {
    public RecyclerView recyclerView;
    /**
     * Entries collected by onViewCreated. The same list object is handed to the adapter, so it is
     * what the grid shows.
     */
    public ArrayList<MediaItem> buffer = new ArrayList<>();
    public MediaFolderAdapter mAdapter;
    public ProgressBar progressBar;
    /**
     * The host activity, cast in onAttach and handed out through getBucketListener.
     */
    public ThumbCallback bucketListener;

    public static MediaFolderAdapter getAdapter(BucketListFragment fragment) {
        return fragment.mAdapter;
    }

    public static ThumbCallback getBucketListener(BucketListFragment fragment) {
        return fragment.bucketListener;
    }

    /**
     * Counts the images whose bucket id matches by running a query and taking the row count.
     * Returns 0 when the cursor is null or any exception is thrown. The finally block closes the
     * cursor on every path, including the early return.
     */
    public int countImagesInBucket(int bucketId) {
        Cursor c = null;
        try {
            String selection = MediaStore.Images.Media.BUCKET_ID + " = \"" +
                    bucketId + "\"";
            String[] projection = new String[]{
                    MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media.BUCKET_ID,
            };
            c = getActivity().getContentResolver().query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, selection,
                    null, null);
            if (c != null) {
                int count = c.getCount();
                return count;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null)
                c.close();
        }

        return 0;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mAdapter = new MediaFolderAdapter(getActivity(), 0, buffer, false);
        try {
            // A host that is not a ThumbCallback fails attachment with a ClassCastException naming
            // the context.
            bucketListener = (ThumbCallback)context;
        }catch (ClassCastException e){
            throw new ClassCastException(context.toString() + " must implement IBucketClick");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.tabfragment, container, false);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);
        TextView txt_nodata = (TextView) rootView.findViewById(R.id.txt_nodata);
        // Three columns; the decoration below adds a spacing of 10 between cells.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity().getApplicationContext(), 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        int spacing = 10;
        recyclerView.addItemDecoration(new GridSpacingDecoration(spacing));
        recyclerView.setAdapter(mAdapter);
        // Long and plain clicks on folder tiles go to listeners that hold this fragment.
        mAdapter.itemLongClickListener = new BucketListLongClickListener(this);
        mAdapter.itemClickListener = new BucketClickListener(this);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        {
            // Fetch the images and keep one entry per bucket
            Cursor cursor = getActivity().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    MediaProjections.imageProjection, null, null, "datetaken DESC");
            try {
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        // Each row yields the bucket id, bucket name and file path. Rows arrive in
                        // descending datetaken order, so earlier rows are newer images.
                        MediaItem item = new MediaItem(cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID)), cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)), cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA)), false);
                        cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.DATE_ADDED));
                        // contains relies on MediaItem.equals, so what counts as a repeated entry
                        // is decided there. Only new entries pay for the extra count query.
                        if (!buffer.contains(item)) {
                            item.count = countImagesInBucket(item.mediaId);
                            File file = new File(item.filePath);
                            // Entries whose folder no longer exists on disk are left out.
                            if(file.getParentFile().exists()) {
                                buffer.add(item);
                            }
                        }
                    }
                }
                if (cursor != null) {
                    // The adapter is filled and the spinner hidden when the query returned
                    // rows; with none, the spinner is hidden and the no-data text shown.
                    if (cursor.getCount() > 0) {
                        // Points the adapter at the filled buffer and redraws it in one pass after
                        // the loop.
                        mAdapter.items = buffer;
                        mAdapter.notifyDataSetChanged();
                        progressBar.setVisibility(View.GONE);
                    } else {
                        progressBar.setVisibility(View.GONE);
                        view.findViewById(R.id.txt_nodata).setVisibility(View.VISIBLE);
                    }
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
    }
}
