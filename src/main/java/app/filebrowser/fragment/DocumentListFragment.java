/*
 * Lists the documents returned by a FileFetchTask load and lets the user select, open or inspect
 * them. The adapter is built on attach around an empty list. onCreateView binds it to the
 * RecyclerView with the click and long-click listeners, and onViewCreated starts the load, whose
 * DocumentLoadListener swaps in the result. A long press opens an open/details dialog, and
 * DocumentOptionClickListener handles the choice. The static accessors give those listener classes
 * access to the adapter, views and dialogs.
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

public class DocumentListFragment extends Fragment {

    public RecyclerView recyclerView;
    public MediaListAdapter mAdapter;

    /**
     * The initial, empty backing list; a finished load replaces the adapter's list with its own.
     */
    public List<MediaInfo> data = new ArrayList<>();

    public ProgressBar progressBar;
    public TextView noDataText;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // onAttach runs before onCreateView, so the view setup and every listener find an adapter
        // already in place.
        mAdapter = new MediaListAdapter(getActivity(), data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.tabfragment, container, false);

        recyclerView = (RecyclerView) root.findViewById(R.id.recycler_view);
        progressBar = (ProgressBar) root.findViewById(R.id.progressBar);
        noDataText = (TextView) root.findViewById(R.id.txt_nodata);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new GridSpacingDecoration(10));
        recyclerView.setAdapter(mAdapter);
        // Listeners are set on the adapter, not the RecyclerView, so taps arrive with the adapter
        // position used by the listener classes.
        mAdapter.longClickListener = new DocumentLongClickListener(this);
        mAdapter.clickListener = new DocumentItemClickListener(this);

        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // A new load starts each time the view is created. The result reaches the adapter through
        // DocumentLoadListener, which also hides the progress bar.
        new FileFetchTask(getActivity(), new DocumentLoadListener(this)).loadAsync(6);
    }

    /**
     * The null check covers a call made before onAttach has built the adapter.
     */
    public void notifyDataChanged() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Static bridge used by DocumentLongClickListener to open the options dialog for a list
     * position.
     */
    public static void showItemOptions(DocumentListFragment documentListFragment, int i)
    {
        documentListFragment.showOptionsDialog(i);
    }

    /**
     * DocumentOptionClickListener treats index 0 as open and 1 as details, so reordering these
     * items must be matched there. The position is kept now and turned into an item only when a
     * choice is made.
     */
    public final void showOptionsDialog(int position)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        final CharSequence[] items = {getString(R.string.option_open), getString(R.string.option_details)};
        builder.setItems(items, new DocumentOptionClickListener(this, position));
        builder.show();
    }

    /**
     * The message holds size, full path and last-modified date, each read from the file on disk at
     * the time of the call, under the file name as title. OK has no listener, so it only
     * dismisses.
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
    public static MediaListAdapter getAdapter(DocumentListFragment documentListFragment)
    {
        return documentListFragment.mAdapter;
    }
    public static void showDetailsFor(DocumentListFragment documentListFragment, MediaInfo info) {
        documentListFragment.showDetails(info);
    }
    public static TextView getNoDataText(DocumentListFragment documentListFragment)
    {
        return documentListFragment.noDataText;
    }
    public static ProgressBar getProgressBar(DocumentListFragment documentListFragment)
    {
        return documentListFragment.progressBar;
    }
}
