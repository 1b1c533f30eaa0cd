/*
 * Shows media in a three-column grid whose adapter is made in onAttach over an empty list. Once
 * the view exists a FileFetchTask is started unless an earlier one is still unfinished, and
 * MediaLoadCallback later swaps in the fetched list and hides the progress bar. Taps go to
 * GridItemClickListener, which updates the host activity's selection, and long presses open an
 * options dialog whose choice OptionsDialogListener carries out. The static accessors give those
 * helper classes the adapter and views.
 */
package app.filebrowser.fragment;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.drasator.shareall.R;

import java.util.ArrayList;
import java.util.List;

import app.filemanager.fetch.FileFetchTask;
import app.filemanager.fetch.MediaInfo;
import app.media.adapter.GridSpacingDecoration;
import app.media.adapter.MediaGridAdapter;

/**
 * A fragment containing a grid view.
 */
public class MediaGridFragment extends Fragment {

    public RecyclerView recyclerView;
    public MediaGridAdapter mAdapter;
    public FileFetchTask loadTask;
    public List<MediaInfo> data = new ArrayList<>();
    /**
     * Read from the loadBucket argument in onCreateView and used to choose the media type code
     * that the fetch requests.
     */
    public boolean loadBucket;
    public ProgressBar progressBar;
    public TextView emptyText;

    public MediaGridFragment() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The adapter is made on attach, before onCreateView, so the new view can hand it straight
        // to the RecyclerView.
        mAdapter = new MediaGridAdapter(getActivity(), data);
        mAdapter.showTitle = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            loadBucket = bundle.getBoolean("loadBucket");
        }
        View view = inflater.inflate(R.layout.tabfragment, container, false);

        recyclerView = view.findViewById(R.id.recycler_view);
        progressBar = view.findViewById(R.id.progressBar);
        emptyText = view.findViewById(R.id.txt_nodata);
        // Three columns, with a 10 spacing decoration added between cells below.
        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity().getApplicationContext(), 3);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new GridSpacingDecoration(10));
        recyclerView.setAdapter(mAdapter);
        // Both listeners are set again each time the view is created, each bound to this fragment.
        mAdapter.itemLongClickListener = new GridLongClickListener(this);
        mAdapter.itemClickListener = new GridItemClickListener(this);


        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // A fetch starts only when none has been made or the last one has finished, so recreating
        // the view during a load does not start a second one.
        if ((loadTask == null) || loadTask.getStatus() == AsyncTask.Status.FINISHED) {
            loadTask = new FileFetchTask(this.getActivity(),
                    new MediaLoadCallback(this));
            int mediaType = loadBucket ? 15 : 1;
            // The result arrives later through MediaLoadCallback rather than as a return value.
            loadTask.loadAsync(mediaType);
        }
    }

    public static MediaGridAdapter getAdapter(MediaGridFragment fragment) {
        return fragment.mAdapter;
    }

    public static TextView getEmptyText(MediaGridFragment fragment) {
        return fragment.emptyText;
    }

    public static ProgressBar getProgressBar(MediaGridFragment fragment) {
        return fragment.progressBar;
    }

    /**
     * Option order matters: OptionsDialogListener treats index 0 as view and index 1 as details.
     */
    public final void showItemOptions(final int position, final View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        CharSequence[] options = new CharSequence[]{getString(R.string.option_view),
                getString(R.string.option_details)};
        OptionsDialogListener listener = new OptionsDialogListener(this, position, view);
        builder.setItems(options, listener);
        builder.show();
    }

    /**
     * Static entry point that GridLongClickListener calls for a long-pressed cell.
     */
    public static void onItemLongPress(MediaGridFragment fragment, int position, View view) {
        fragment.showItemOptions(position, view);
    }
}
