/*
 * Lists music returned by a FileFetchTask load and lets the user select, play or inspect tracks.
 * The adapter is built on attach. onCreateView binds it with the click and long-click listeners
 * and logs the screen to analytics. onViewCreated starts a load unless one is still pending or
 * running, and MusicLoadListener fills the list and shows the total count. AddAllTask adds a list
 * of items to the SendActivity host from a background thread and then refreshes the list.
 */
package app.filebrowser.fragment;

import android.app.Activity;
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

import com.google.firebase.analytics.FirebaseAnalytics;
import com.drasator.shareall.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.filemanager.fetch.FileFetchTask;
import app.filemanager.fetch.MediaInfo;
import app.media.adapter.GridSpacingDecoration;
import app.media.adapter.MediaListAdapter;

public class MusicFragment extends Fragment {

    public RecyclerView recyclerView;
    public MediaListAdapter mAdapter;

    public List<MediaInfo> data = new ArrayList<>();

    /**
     * Kept so onViewCreated can tell whether a load is still pending or running before starting
     * another.
     */
    public FileFetchTask musicLoader;
    public ProgressBar progressBar;
    public TextView totalFilesText;
    public TextView noDataText;
    public FirebaseAnalytics analytics;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Built in onAttach, before any view exists, so onCreateView and the listeners always have
        // an adapter.
        mAdapter = new MediaListAdapter(getActivity(), data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.tabmusicfragment, container, false);

        recyclerView = (RecyclerView) root.findViewById(R.id.recycler_view);
        noDataText = (TextView) root.findViewById(R.id.txt_nodata);
        progressBar = (ProgressBar) root.findViewById(R.id.progressBar);
        totalFilesText = (TextView) root.findViewById(R.id.tv_totalFiles);


        analytics = FirebaseAnalytics.getInstance(getActivity());

        // Records "MusicFragment" as the current analytics screen each time the view is created.
        analytics.setCurrentScreen(getActivity(), "MusicFragment", "MusicFragment");


        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new GridSpacingDecoration(10));
        recyclerView.setAdapter(mAdapter);
        // Listeners go on the adapter itself, so they receive adapter positions.
        mAdapter.longClickListener = new ItemLongClickListener(this);
        mAdapter.clickListener = new ItemClickListener(this);

        // The view with id cb_select_all is wired to ShareClickListener for this fragment.
        root.findViewById(R.id.cb_select_all).setOnClickListener(new ShareClickListener(this));

        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // single task is enough
        if (musicLoader == null || musicLoader.getStatus() == AsyncTask.Status.FINISHED)
        {
            musicLoader = new FileFetchTask(getActivity(), new MusicLoadListener(this));
            musicLoader.loadAsync(2);
        }
    }

    public void notifyDataChanged() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Static bridge to the options dialog. It passes along the long-pressed view, which the
     * details option uses.
     */
    public static void showItemOptions(MusicFragment musicFragment, int position, View view)
    {
        musicFragment.showOptionsDialog(position, view);
    }

    public final void showOptionsDialog(int position, View view)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        // MusicOptionClickListener maps index 0 to play, which opens the file, and index 1 to
        // details. Keep this order in sync with it.
        final CharSequence[] items = {getString(R.string.option_play), getString(R.string.option_details)};
        builder.setItems(items, new MusicOptionClickListener(this, position,view));
        builder.show();
    }


    /**
     * Adds every given item to the SendActivity host, then redraws the music list. The activity
     * and fragment are held through weak references.
     */
    static class AddAllTask extends AsyncTask<Void, Void, Void>
    {
        public List<MediaInfo> items;
        public WeakReference<Activity> mActivity;
        public WeakReference<MusicFragment> fragmentRef;

        public AddAllTask(List<MediaInfo> items, Activity activity, MusicFragment musicFragment)
        {
            this.items = items;
            this.mActivity = new WeakReference<>(activity);
            this.fragmentRef = new WeakReference<>(musicFragment);
        }

        /**
         * Lets SendAddRunnable reach the activity reference when it runs on the UI thread.
         */
        public static WeakReference getActivityRef(AddAllTask addAllTask)
        {
            return addAllTask.mActivity;
        }

        @Override
        public Void doInBackground(Void... voids)
        {
            for (final MediaInfo item : items) {
                // Each add is posted to the main thread rather than run here, so SendActivity.add
                // runs on the UI thread. The posts are queued before doInBackground returns, so
                // they run ahead of onPostExecute.
                mActivity.get().runOnUiThread(new SendAddRunnable(this, item));
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // Runs on the main thread after the queued adds, so one full redraw covers all of
            // them.
            if (getAdapter(fragmentRef.get()) != null) {
                getAdapter(fragmentRef.get()).notifyDataSetChanged();
            }
        }
    }

    public static MediaListAdapter getAdapter(MusicFragment musicFragment)
    {
        return musicFragment.mAdapter;
    }
    public static TextView getTotalFilesText(MusicFragment musicFragment)
    {
        return musicFragment.totalFilesText;
    }
    public static TextView getNoDataText(MusicFragment musicFragment)
    {
        return musicFragment.noDataText;
    }
    public static ProgressBar getProgressBar(MusicFragment musicFragment)
    {
        return musicFragment.progressBar;
    }
    /**
     * Returns the adapter's live list, which MusicLoadListener counts for the total.
     */
    public static List getAdapterData(MusicFragment musicFragment)
    {
        return musicFragment.mAdapter.list;
    }
}
