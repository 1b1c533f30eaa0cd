/*
 * Shows the download list stored in preferences under "progress_key_pref" in a pull-to-refresh
 * RecyclerView. onResume and a swipe both run LoadDownloadsTask, which reads the list off the UI
 * thread, sorts it newest first and hands it to setDownloads. setDownloads refills the one shared
 * list and points the adapter at it. The adapter is given this fragment as its DownloadCallback,
 * whose pause, remove and resume methods act on a row by position. ClipBoardService's static
 * progressCallback field points here only between onStart and onStop. The static accessors let the
 * helper listeners and runnables reach the fragment's fields.
 */
package app.downloader.ui;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ads.AdManager;
import app.download.adapter.DownloadProgressAdapter;
import app.downloader.callback.DownloadCallback;
import app.downloader.callback.ProgressCallback;
import app.downloader.misc.PreferenceEditorHolder;
import app.downloader.model.DownloadItem;
import app.fragment.FragmentActivityNotifier;
import app.listeners.BaseAlertActivity;

import com.telnevia.service.ClipBoardService;
import com.drasator.shareall.R;

import common.util.EventLogger;

import app.download.RequestStatus;
import app.download.executor.DownloadExecutorPool;
import app.download.executor.DownloadExecutorProvider;
import app.download.core.AppInstance;
import download.queue.DownloadRunnable;
import download.task.DownloadTask;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Future;

public class DownloadProgressFragment  extends  FragmentActivityNotifier
        implements DownloadCallback, ProgressCallback,
        SwipeRefreshLayout.OnRefreshListener {

    public RecyclerView recyclerView;
    public DownloadProgressAdapter mAdapter;
    public TextView emptyView;
    /**
     * Null until the first non-null load. After that, setDownloads clears and refills this same
     * instance, and resetNotifyDataSetChanged gives it to the adapter as its items.
     */
    public List<DownloadItem> downloads;
    public SwipeRefreshLayout swipeRefresh;

    public PreferenceEditorHolder listStore;

    public Button goButton;
    public EditText pasteField;
    public TextView tutorialView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.download_list, null);
        return view;
    }

    /**
     * The task is static and holds the fragment only weakly, so a pending load doesn't keep the
     * fragment reachable. Results are dropped once the reference has been cleared.
     */
    static class LoadDownloadsTask extends AsyncTask<String, Void, List<DownloadItem>>
    {
        public final WeakReference<DownloadProgressFragment> activityRef;

        public LoadDownloadsTask(WeakReference<DownloadProgressFragment> activityRef)
        {
            this.activityRef = activityRef;
        }

        @Override
        public List<DownloadItem> doInBackground(String... params) {
            List<DownloadItem> downloads = null;
            // getContext is null once the fragment is detached. The task then returns null, which
            // setDownloads treats as "keep the current list".
            Context context = activityRef.get().getContext();
            if(context != null)
            {
                downloads = PreferenceEditorHolder.getList(context, "progress_key_pref", DownloadItem.class);
                // Sorting is skipped for zero or one item. DateComparator puts the largest date
                // first.
                if(downloads != null && downloads.size() > 1)
                    Collections.sort(downloads, new DateComparator());
            }
            return downloads;
        }

        @Override
        public void onPostExecute(List<DownloadItem> downloads) {
            super.onPostExecute(downloads);
            // Runs on the UI thread and delivers the list only while the fragment is still
            // referenced.
            if(activityRef.get() != null){
                DownloadProgressFragment.setDownloads(activityRef.get(), downloads);
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Queues RefreshRunnable on the swipe layout before the background read starts.
            postRefresh(activityRef.get());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        listStore = new PreferenceEditorHolder(getActivity());
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        emptyView = (TextView) view.findViewById(R.id.txt_nodata);
        swipeRefresh =  view.findViewById(R.id.swipeRefreshLayout);

        swipeRefresh.setColorSchemeResources(R.color.colorAccent);
        swipeRefresh.setOnRefreshListener(this);

        AdManager.getInstance().preloadAds(getActivity());
        LinearLayout adsbanner =  view.findViewById(R.id.adsbanner);
        tutorialView = (TextView) view.findViewById(R.id.tutorial);
        tutorialView.setOnClickListener(new TutorialClickListener(this));

        ImageView imageBrowser= (ImageView) view.findViewById(R.id.ic_browser);
        imageBrowser.setOnClickListener(new BrowserClickListener(this));

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        listStore = new PreferenceEditorHolder(getActivity());

        ImageView btn_cancel=  view.findViewById(R.id.home_icon);
        btn_cancel.setOnClickListener(new CloseClickListener(this));
        pasteField = (EditText) view.findViewById(R.id.pasteText1);
        pasteField.addTextChangedListener(new SearchTextWatcher(this));

        goButton =  view.findViewById(R.id.go);
        goButton.setOnClickListener(new PasteLinkClickListener(this));
        // The adapter is built with the current list, which is null on a first creation.
        // resetNotifyDataSetChanged assigns the real list once a load arrives.
        mAdapter = new DownloadProgressAdapter(downloads, this);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onRefresh()
    {
        try
        {
            // This is the same load as onResume. THREAD_POOL_EXECUTOR lets it run alongside other
            // AsyncTasks instead of queueing behind them. Overlapping loads can therefore finish
            // in any order, and the last one delivered replaces the list. Any exception thrown
            // while starting the task is ignored.
            new LoadDownloadsTask(new WeakReference<>(this)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "");
        }
        catch (Exception ex)
        {

        }
    }

    public void clearPasteField()
    {
        ((BaseAlertActivity) getActivity()).onPasteCleared();
        // The host must be a BaseAlertActivity. The field is only touched once onViewCreated has
        // set it.
        if(pasteField != null)
        {
            pasteField.setText("");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try
        {
            new LoadDownloadsTask(new WeakReference<>(this)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "");
        }
        catch (Exception ex)
        {

        }
    }

    @Override
    public void onStart()
    {
        super.onStart();
        Log.d("ProgressFragment", "Test onStart..");
        // Setting the static field here, and nulling it in onStop, limits the window in which it
        // points at this fragment to the started state.
        ClipBoardService.progressCallback = this;
    }

    @Override
    public void onStop()
    {
        super.onStop();
        ClipBoardService.progressCallback = null;
    }

    /**
     * Shows or hides the empty label, then points the adapter at the current list and redraws
     * every row. The assignment matters on the first load, when the adapter was built with null.
     * emptyView must already be set, so this only works after onViewCreated.
     */
    public final void resetNotifyDataSetChanged()
    {
        updateEmptyView();
        if (mAdapter != null) {
            mAdapter.items = downloads;
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void pauseDownload(int position)
    {
        if(downloads != null && position <= downloads.size()) {
            DownloadItem download = downloads.get(position);
            Log.d("ProgressFragment", "Test onPauseDownload.." + download.state);
            // EventLogger.pause receives the item's state value. resumeDownload uses that same
            // value as the task id.
            EventLogger.pause(download.state);
        }
    }

    @Override
    public void removeDownload(int position)
    {
        if(downloads != null && position <= downloads.size()) {
            DownloadItem download = downloads.get(position);
            // Selected items are removed only from the stored preference list. Unselected ones are
            // cancelled through EventLogger, and this method leaves the stored list alone for
            // them.
            if(download.selected == true)
            {
                List<DownloadItem> storeList = PreferenceEditorHolder.getList(getContext(), "progress_key_pref", DownloadItem.class);
                // A missing stored list becomes an empty one, so saving writes an empty list.
                // Removing the item from it relies on DownloadItem's equality.
                if(storeList == null)
                    storeList = new ArrayList<>();
                storeList.remove(download);
                PreferenceEditorHolder.saveList(getContext(), "progress_key_pref", storeList);
            }
            else {
                EventLogger.cancel(download.state);
            }
            // The service bookkeeping and the redraw run only if the item was actually in the
            // in-memory list.
            if(downloads.remove(download)) {
                Context context = getContext();
                Set<DownloadItem> clipItems = ClipBoardService.activeDownloads;
                if(clipItems != null) {
                    clipItems.remove(download);
                    // When the last active download leaves the service's set, the service is
                    // stopped. Example: a set of one becomes empty here, and stopService runs.
                    if(ClipBoardService.activeDownloads.size() == 0) {
                        Intent intent = new Intent(context, ClipBoardService.class);
                        context.stopService(intent);
                    }
                }
                resetNotifyDataSetChanged();
            }
        }
    }

    @Override
    public void resumeDownload(int position)
    {
        if(downloads != null && position <= downloads.size()) {
            DownloadItem downloadItem = downloads.get(position);
            Log.d("ProgressFragment", "Test onPauseDownload resume.." + downloadItem.state);
            // state doubles as the key into AppInstance's task map. An item with no matching task
            // is left untouched.
            int id = downloadItem.state;
            DownloadTask mDownloadTask = AppInstance.getInstance().tasks.get(id);
            if (mDownloadTask != null) {
                // The task is marked QUEUED before submission. A fresh DownloadRunnable then goes
                // to the pool's executor, and the returned Future is stored on the task.
                mDownloadTask.status = RequestStatus.QUEUED;
                Future<?> futureCall = ((DownloadExecutorPool) DownloadExecutorProvider.getInstance().executorPool).getExecutor().submit(new DownloadRunnable(mDownloadTask));
                mDownloadTask.setFuture(futureCall);
            }
        }
    }

    /**
     * The label is visible for a null or empty list and hidden otherwise.
     */
    public final void updateEmptyView() {
        emptyView.setVisibility(downloads != null && downloads.size() > 0 ? View.GONE : View.VISIBLE);
    }

    public static SwipeRefreshLayout getSwipeRefresh(DownloadProgressFragment fragment) {
        return fragment.swipeRefresh;
    }

    /**
     * View.post queues RefreshRunnable on the UI thread, behind work already pending there.
     */
    public static void postRefresh(DownloadProgressFragment fragment) {
        fragment.swipeRefresh.post(new RefreshRunnable(fragment));
    }

    public static PreferenceEditorHolder getListStore(DownloadProgressFragment fragment) {
        return fragment.listStore;
    }

    public static EditText getPasteField(DownloadProgressFragment fragment) {
        return fragment.pasteField;
    }

    public static void setDownloads(DownloadProgressFragment fragment, List<DownloadItem> downloads) {
        // The stop is posted first, so the spinner ends even when the result is null and the old
        // list is kept.
        fragment.swipeRefresh.post(new RefreshStopper(fragment));
        // A null result keeps the previous list instead of clearing it.
        if(downloads != null)
        {
            // The same instance is refilled rather than replaced. Example: a 3-item result after a
            // 5-item list leaves that one list holding 3.
            if(fragment.downloads == null)
                fragment.downloads = new ArrayList<>();
            else
                fragment.downloads.clear();

            fragment.downloads.addAll(downloads);
        }
        fragment.resetNotifyDataSetChanged();
    }

    public static void notifyActivityRefresh(DownloadProgressFragment fragment) {
        // The host activity must be a BaseAlertActivity for this cast to succeed.
        BaseAlertActivity alertActivity =((BaseAlertActivity)fragment.getActivity());
                alertActivity.showProgressDialog();
    }

    public static void showMessage(DownloadProgressFragment fragment, String message) {
        fragment.notifyActivity(message);
    }
}
