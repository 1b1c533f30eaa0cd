/*
 * Lists documents with open and details options. Loading is a chain of three FileFetchTask calls
 * started in onViewCreated: DocsFirstPageCallback, DocsSecondPageCallback and DocsCountCallback
 * each append to data, the last one also sorts and shows the result, and every step replaces
 * fetchTask. The adapter is built over data in onAttach and the views are wired in onCreateView,
 * and the chain's callbacks rely on both having run. DocLoadTask adds a list of documents to the
 * SendActivity selection from a background thread, and the static accessors let this package's
 * helper classes reach the fragment's fields.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.drasator.shareall.R;

import app.filemanager.fetch.FileFetchTask;
import app.filemanager.fetch.MediaInfo;
import app.media.adapter.GridSpacingDecoration;
import app.media.adapter.MediaListAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DocsFragment extends Fragment {
	public TextView noDataText;
	public ProgressBar progressBar;
	public RecyclerView recyclerView;
	/**
	 * This is also the list handed to the adapter in onAttach and the one DocsCountCallback sorts.
	 */
	public List<MediaInfo> data =new ArrayList<MediaInfo>();
	public MediaListAdapter mAdapter;

	/**
	 * The fetch step now running, or the last one run; each callback replaces it with the task for
	 * the next step.
	 */
	public FileFetchTask fetchTask;
	public TextView totalFilesText;
	public FirebaseAnalytics analytics;

	// Shows the open / details options for the item at the given position
	public final void openItemDialog(int position, View anchorView)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		// The item order fixes the index ItemOptionsListener receives: 0 opens the file and 1
		// shows its details.
		CharSequence[] items = new CharSequence[]
				{
						getString(R.string.option_open),
						getString(R.string.option_details)
				};
		// Only the position and anchor view are stored now; the item itself is looked up from the
		// adapter when an option is picked.
		ItemOptionsListener listener = new ItemOptionsListener(DocsFragment.this, position, anchorView);
		builder.setItems(items, listener);
		builder.show();
	}
	public static void showItemOptions(DocsFragment docsFragment, int position, View view) {
		docsFragment.openItemDialog(position, view);
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Rebuilt on every attach over the same data list, before onCreateView sets it on the
		// RecyclerView.
		mAdapter = new MediaListAdapter(getActivity(), data);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.tabdocsfragment, container, false);
		noDataText=(TextView) rootView.findViewById(R.id.txt_nodata);
		progressBar=(ProgressBar)rootView.findViewById(R.id.progressBar);
		recyclerView=(RecyclerView)rootView.findViewById(R.id.recycler_view);
		totalFilesText=(TextView)rootView.findViewById(R.id.tv_totalFiles);

		LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
		recyclerView.setLayoutManager(mLayoutManager);
		recyclerView.setItemAnimator(new DefaultItemAnimator());
		recyclerView.addItemDecoration(new GridSpacingDecoration(10));
		recyclerView.setAdapter(mAdapter);

		analytics= FirebaseAnalytics.getInstance(getActivity());
		analytics.setCurrentScreen(getActivity(), "DocsFragment","DocsFragment");

		mAdapter.longClickListener=new MediaItemLongClickListener(this);
		mAdapter.clickListener=new MediaItemClickListener(this);



		View selectAllView = rootView.findViewById(R.id.cb_select_all);
		selectAllView.setOnClickListener(new ScanButtonClickListener(this));
		return rootView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// fetchTask holds the chain's current step, so a chain that is still running is left alone
		// and recreating the view starts no second one. data is cleared only when a chain starts,
		// because every step appends to it.
		if (fetchTask == null || fetchTask.getStatus() == AsyncTask.Status.FINISHED)
		{
			data.clear();
			fetchTask = new FileFetchTask(getActivity(),new DocsFirstPageCallback(this));
			fetchTask.loadAsync(7);
		}
	}

	public final void sort(List<MediaInfo> files) {
		// Empty lists are left unsorted; otherwise NameComparator orders by mediaTitle,
		// case-sensitive as String.compareTo is.
		if (files.size() > 0) {
			Collections.sort(files, new NameComparator(this));
		}
	}

	public void notifyAdapter() {
		// Guards the time before the first attach, when the adapter created in onAttach does not
		// exist yet.
		if(mAdapter!=null) {
			mAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Adds each document in files to the SendActivity selection, then refreshes the fragment's
	 * adapter. The activity and fragment are both held weakly, and the activity must be a
	 * SendActivity because AddDocumentRunnable casts to it.
	 */
	static class DocLoadTask extends AsyncTask<Void, Void, Void> {
		public List<MediaInfo> files;
		public WeakReference<Activity> mActivity;
		public WeakReference<DocsFragment> fragmentRef;

		public DocLoadTask(List<MediaInfo> files, Activity  activity, DocsFragment fragmentReference) {
			this.files = files;
			this.mActivity = new WeakReference<>(activity);
			fragmentRef = new WeakReference<>(fragmentReference);
		}

		public static WeakReference<Activity> getActivityRef(DocLoadTask task) {
			return task.mActivity;
		}

		@Override
		protected Void doInBackground(Void... voids)
		{
			// The loop only posts work: each file becomes one AddDocumentRunnable queued on the UI
			// thread, where the actual add happens.
			for (MediaInfo file : files) {
				mActivity.get().runOnUiThread(new AddDocumentRunnable(this, file));
			}
			return null;
		}



		@Override
		protected void onPostExecute(Void o)
		{
			super.onPostExecute(o);

			if (getAdapter(fragmentRef.get()) != null) {
				getAdapter(fragmentRef.get()).notifyDataSetChanged();
			}
		}
	}

   /**
    * Static accessors that the callbacks, listeners and tasks in this package use to reach the
    * fragment's fields.
    */
   public static MediaListAdapter getAdapter(DocsFragment docsFragment){
	   return docsFragment.mAdapter;
   }

   public static void sortFiles(DocsFragment docsFragment, List<MediaInfo> files){
	   docsFragment.sort(files);
   }

   public static List<MediaInfo> getData(DocsFragment docsFragment){
       	return docsFragment.data;
   }

   public static TextView getNoDataText(DocsFragment docsFragment){
   		return docsFragment.noDataText;
   }

   public static ProgressBar getProgressBar(DocsFragment docsFragment){
   		return docsFragment.progressBar;
   }

   public static List<MediaInfo> getAdapterList(DocsFragment docsFragment){
	   // The adapter's own list, which DocsCountCallback counts for the total text.
	   return docsFragment.mAdapter.list;
   }

   public static TextView getTotalFilesText(DocsFragment docsFragment){
   		return docsFragment.totalFilesText;
   }


}
