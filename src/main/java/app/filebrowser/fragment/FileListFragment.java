/*
 * Lists the files returned by a FileFetchTask load and lets the user select, open or inspect them.
 * The adapter is created on attach around an empty list. onCreateView binds it to the RecyclerView
 * and attaches the click and long-click listeners, and onViewCreated starts the load, which
 * FileLoadListener completes by swapping in the result. A long press opens an open/details dialog,
 * and FileOptionClickListener handles the choice. The static accessors let those listener classes
 * reach the adapter, views and dialogs.
 */
package app.filebrowser.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drasator.shareall.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.filemanager.fetch.FileFetchTask;
import app.filemanager.fetch.MediaInfo;
import app.media.adapter.GridSpacingDecoration;
import app.media.adapter.MediaListAdapter;
import app.filebrowser.util.FileUtils;

public class FileListFragment extends Fragment {

    public RecyclerView mRecyclerView;
    public TextView noDataText;
    public ProgressBar progressBar;
    public MediaListAdapter mAdapter;

    /**
     * The initial, empty list the adapter starts on until a load replaces it.
     */
    public List<MediaInfo> data = new ArrayList<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // onAttach precedes onCreateView, so the adapter exists before the view setup and before
        // any listener uses it.
        mAdapter = new MediaListAdapter(getActivity(), data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.tabfragment, container, false);

        mRecyclerView = (RecyclerView) root.findViewById(R.id.recycler_view);
        progressBar = (ProgressBar) root.findViewById(R.id.progressBar);
        noDataText = (TextView) root.findViewById(R.id.txt_nodata);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.addItemDecoration(new GridSpacingDecoration(10));
        mRecyclerView.setAdapter(mAdapter);
        // Listeners are set on the adapter itself, so they receive adapter positions that match
        // its list.
        mAdapter.longClickListener = new FileLongClickListener(this);
        mAdapter.clickListener = new FileItemClickListener(this);

        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Starts a fresh load on every view creation. FileLoadListener puts the result into the
        // adapter and hides the progress bar.
        new FileFetchTask(getActivity(), new FileLoadListener(this)).loadAsync(8);
    }

    /**
     * The null check allows calls made before onAttach has created the adapter.
     */
    public void notifyDataChanged() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * FileOptionClickListener maps index 0 to open and 1 to details, so changing the order of
     * these items must be matched there. The position stays fixed and is looked up only when a
     * choice is made.
     */
    public final void showOptionsDialog(int position)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        final CharSequence[] items = {getString(R.string.option_open), getString(R.string.option_details)};
        builder.setItems(items, new FileOptionClickListener(this, position));
        builder.show();
    }

    /**
     * The message holds size, path and last-modified date, each read from disk at the time of the
     * call, under the file name as title. OK has no listener and only dismisses the dialog.
     */
    public final void showDetails(final MediaInfo info)
    {
        StringBuilder message = new StringBuilder();
        File file = new File(info.mediaPath);
        String filename = file.getName();
        message.append(getString(R.string.size_s, FileUtils.getFileSize(file))).append("\n\n");
        message.append(getString(R.string.path_s, info.mediaPath)).append("\n\n");
        message.append(getString(R.string.date_s, FileUtils.formatDate(file.lastModified()))).append("\n");

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(filename).setMessage(message);
        builder.setPositiveButton(android.R.string.ok, null);
        builder.show();
    }

    /**
     * Static accessors used by the listener classes in this package.
     */
    public static MediaListAdapter getAdapter(FileListFragment fileListFragment)
    {
        return fileListFragment.mAdapter;
    }
    public static void showDetailsFor(FileListFragment fileListFragment, MediaInfo info) {
        fileListFragment.showDetails(info);
    }
    public static TextView getNoDataText(FileListFragment fileListFragment)
    {
        return fileListFragment.noDataText;
    }
    public static ProgressBar getProgressBar(FileListFragment fileListFragment)
    {
        return fileListFragment.progressBar;
    }
    /**
     * Bridge used by FileLongClickListener to open the options dialog.
     */
    public static void showItemOptions(FileListFragment fileListFragment, int position)
    {
        fileListFragment.showOptionsDialog(position);
    }
}
