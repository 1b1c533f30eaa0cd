/*
 * Shows a vertical list of videos loaded by a FileFetchTask. onAttach builds the MediaListAdapter
 * over data, and onCreateView reads the loadBucket argument and wires the list. onViewCreated then
 * starts a fetch, whose VideoLoadCallback replaces the adapter's list and hides the progress bar.
 * A tap goes to VideoItemClickListener; a long press opens a dialog handled by
 * VideoOptionsClickListener.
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
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drasator.shareall.R;

import app.filemanager.fetch.FileFetchTask;
import app.filemanager.fetch.MediaInfo;
import app.media.adapter.GridSpacingDecoration;
import app.media.adapter.MediaListAdapter;

import java.util.ArrayList;
import java.util.List;

public class VideoListFragment extends Fragment {
    public FileFetchTask videoLoader;
    /**
     * Stays false unless the arguments set loadBucket, and it picks the mode passed to loadAsync.
     */
    public boolean loadBuckets;
    public TextView emptyView;
    public MediaListAdapter mAdapter;
    public ProgressBar progressBar;
    public RecyclerView recyclerView;
    public List<MediaInfo> data = new ArrayList();

    /**
     * These static accessors let the listener and callback classes reach this fragment's dialog,
     * views and adapter.
     */
    public static void handleItemLongClick(VideoListFragment videoListFragment, int i, View view) {
        videoListFragment.showVideoOptions(i, view);
    }

    public static TextView getEmptyView(VideoListFragment videoListFragment) {
        return videoListFragment.emptyView;
    }

    public static ProgressBar getProgressBar(VideoListFragment videoListFragment) {
        return videoListFragment.progressBar;
    }

    public static MediaListAdapter getAdapter(VideoListFragment videoListFragment) {
        return videoListFragment.mAdapter;
    }

    /**
     * The adapter exists from attach onward, so onCreateView and the load callback can always
     * reach it; the adapter also keeps a reference to this fragment.
     */
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mAdapter = new MediaListAdapter(getActivity(), this.data);
        this.mAdapter.fragment = this;
    }

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // This is read on every view creation. Without arguments, loadBuckets keeps its previous
        // value, which starts as false.
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.loadBuckets = arguments.getBoolean("loadBucket");
        }
        View inflate = layoutInflater.inflate(R.layout.tabfragment, viewGroup, false);
        this.recyclerView = (RecyclerView) inflate.findViewById(R.id.recycler_view);
        this.progressBar = (ProgressBar) inflate.findViewById(R.id.progressBar);
        this.emptyView = (TextView) inflate.findViewById(R.id.txt_nodata);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        this.recyclerView.setLayoutManager(linearLayoutManager);
        this.recyclerView.setItemAnimator(new DefaultItemAnimator());
        this.recyclerView.addItemDecoration(new GridSpacingDecoration(10));
        this.recyclerView.setAdapter(this.mAdapter);
        this.mAdapter.longClickListener = new VideoItemLongClickListener(this);
        this.mAdapter.clickListener = new VideoItemClickListener(this);
        return inflate;
    }

    public void onViewCreated(View view, Bundle bundle) {
        FileFetchTask fileFetchTask = this.videoLoader;
        // A new fetch starts only when none exists or the last one finished, so a view recreated
        // mid-load keeps the running task and its callback.
        if (fileFetchTask == null || fileFetchTask.getStatus() == AsyncTask.Status.FINISHED) {
            this.videoLoader = new FileFetchTask(getActivity(), new VideoLoadCallback(this));
            this.videoLoader.loadAsync(this.loadBuckets ? 16 : 3);
        }
    }

    /**
     * The item order must match VideoOptionsClickListener: index 0 plays and index 1 shows
     * details. Only the position is captured, and the item is looked up when an option is picked.
     */
    public final void showVideoOptions(int i, View anchorView) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        CharSequence[] charSequenceArr = new CharSequence[]{getString(R.string.option_play), getString(R.string.option_details)};
        VideoOptionsClickListener videoOptionsClickListener = new VideoOptionsClickListener(this, i, anchorView);
        builder.setItems(charSequenceArr, videoOptionsClickListener);
        builder.show();
    }
}
