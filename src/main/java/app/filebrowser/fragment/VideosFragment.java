/*
 * Hosts two video tabs, a VideoListFragment and a VideoBucketFragment, switched by two buttons and
 * shown one at a time in a container through the activity's fragment manager. Apart from its
 * starting value, currentTab is set only in showFragment, which also styles the buttons by the
 * fragment's type. refreshCurrentTab switches tabs to follow the host activity's galleryMode. The
 * child fragments are created in onAttach and onCreateView shows the file tab first, while
 * VideoLoadTask adds all videos to the SendActivity selection and then refreshes the child
 * adapters.
 */
package app.filebrowser.fragment;

import androidx.core.content.ContextCompat;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.drasator.shareall.R;
import com.drasator.shareall.activity.MainActivityV2;
import com.drasator.shareall.activity.SendActivity;

import app.filemanager.fetch.MediaInfo;

import java.lang.ref.WeakReference;
import java.util.List;

public class VideosFragment extends Fragment implements View.OnClickListener

{

	public FirebaseAnalytics analytics;

	/**
	 * views
	 **/
	public LinearLayout linearLayout;
	public Button btnFolder;
	public Button btnFile;


	/**
	 * Fragments
	 **/
	public VideoListFragment fileFragment;
	public VideoListFragment secondaryFragment;
	public VideoBucketFragment folderFragment;

	/**
	 * states  indexes
	 **/
	public int fileTabIndex = 0;
	/**
	 * Tab indexes compared against currentTab: the file tab is the VideoListFragment and the
	 * folder tab is the VideoBucketFragment.
	 */
	public int folderTabIndex = 1;



	/**
	 * Starts on the file tab, matching the fragment onCreateView shows first.
	 */
	public int currentTab = fileTabIndex;
	/**
	 * While true, refreshCurrentTab ignores galleryMode and acts only on a tab change;
	 * popBackStackIfFileTab resets it.
	 */
	public boolean backStackActive=false;

	/**
	 * Pops the activity's back stack only while the file tab is current; any failure is ignored.
	 */
	public void popBackStackIfFileTab() {
		try {
			if (currentTab == fileTabIndex) {
				getActivity().getSupportFragmentManager().popBackStack();
				backStackActive = false;
			}
		} catch (Exception e) {

		}
	}



	public final void styleFilledButton(Button button) {
		// The background must be a GradientDrawable or the cast throws; the fill becomes the
		// primary color and the text white.
		GradientDrawable drawable = (GradientDrawable) button.getBackground();
		drawable.setColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
		button.setTextColor(ContextCompat.getColor(getActivity(), android.R.color.white));
	}

	/**
	 * Outlined look: white fill, a one-pixel primary stroke and primary text.
	 */
	public final void styleOutlinedButton(Button button) {
		GradientDrawable drawable = (GradientDrawable) button.getBackground();
		drawable.setColor(ContextCompat.getColor(getActivity(), android.R.color.white));
		drawable.setStroke(1, ContextCompat.getColor(getActivity(), R.color.colorPrimary));
		button.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
	}

	/**
	 * Matches the tab to the host's galleryMode: gallery mode forces the file tab, and otherwise
	 * the folder tab is forced. When the back stack is active, only changeTab acts, clearing this
	 * fragment's manager stack and showing the file tab. Any exception is swallowed.
	 */
	public void refreshCurrentTab(boolean changeTab) {
		try {
			if (getActivity() != null) {
				if (backStackActive == false) {

					if (getActivity() instanceof MainActivityV2) {

						if (((MainActivityV2) getActivity()).galleryMode) {
							if (currentTab == folderTabIndex) {
								showFragment(false, fileFragment);
							}
						} else {
							if (currentTab == fileTabIndex) {
								showFragment(false, folderFragment);
							}
						}


					} else if (getActivity() instanceof SendActivity) {

						if (((SendActivity) getActivity()).galleryMode) {
							if (currentTab == folderTabIndex) {
								showFragment(false, fileFragment);
							}
						} else {
							if (currentTab == fileTabIndex) {
								showFragment(false, folderFragment);
							}
						}
					}

				} else {
					if (changeTab) {
						// popBackStack with null and POP_BACK_STACK_INCLUSIVE pops every entry.
						getFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
						showFragment(false, fileFragment);
					}
				}
			}

		}
		catch (Exception e) {

		}
	}


	@Override
	public void onAttach(Context context) {
		super.onAttach(context);

		// New instances on every attach, replacing any from an earlier attach.
		fileFragment = new VideoListFragment();
		folderFragment = new VideoBucketFragment();

	}

	@Override
	public void onClick(View v) {
		if (v == btnFile) {
			styleFilledButton(btnFile);
			styleOutlinedButton(btnFolder);
			showFragment(false, fileFragment);
		} else if (v == btnFolder) {
			styleFilledButton(btnFolder);
			styleOutlinedButton(btnFile);
			showFragment(false, folderFragment);
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)

	{
		View rootView = inflater.inflate(R.layout.videos_fragment, container, false);
		linearLayout = (LinearLayout) rootView.findViewById(R.id.fragment_containerr);
		btnFolder = (Button) rootView.findViewById(R.id.btn_folder);
		btnFile = (Button) rootView.findViewById(R.id.btn_file);
		btnFile.setOnClickListener(this);
		btnFolder.setOnClickListener(this);

		CheckBox selectAllCheckBox = rootView.findViewById(R.id.cb_select_all);
		selectAllCheckBox.setOnClickListener(new SelectAllVideosListener(this));

		analytics = FirebaseAnalytics.getInstance(getActivity());
		analytics.setCurrentScreen(getActivity(), "VideosFragment", "VideosFragment");
		// Opens on the file tab and styles its button as selected.
		showFragment(false, fileFragment);


		return rootView;
	}




	/**
	 * When backstackToggle is set, the transaction joins the back stack under the fragment's class
	 * name. Tab state and styles are always updated, but the transaction runs only if the fragment
	 * is not yet added, so showing the current tab again commits nothing.
	 */
	public final void showFragment(boolean backstackToggle, Fragment fragment)

	{
		if (fragment instanceof VideoListFragment) {

			currentTab = fileTabIndex;
			styleFilledButton(btnFile);
			styleOutlinedButton(btnFolder);

		} else {

			currentTab = folderTabIndex;
			styleFilledButton(btnFolder);
			styleOutlinedButton(btnFile);
		}

		if (!fragment.isAdded()) {

			FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
			if (backstackToggle) {
				transaction.addToBackStack(fragment.getClass().getName());
			}

			// replace removes whatever child is already in the container, so only one tab shows at
			// a time.
			transaction.replace(linearLayout.getId(), fragment);
			transaction.commit();

		}

	}


	/**
	 * Refreshes the adapters of fileFragment and secondaryFragment, skipping any fragment or
	 * adapter that is null.
	 */
	public void notifyAdapters() {
		if (fileFragment != null) {
			if (fileFragment.mAdapter != null) {
				fileFragment.mAdapter.notifyDataSetChanged();
			}
		}

		if (secondaryFragment != null) {
			if (secondaryFragment.mAdapter != null) {
				secondaryFragment.mAdapter.notifyDataSetChanged();
			}
		}

	}

	/**
	 * Adds videos to the SendActivity selection. doInBackground only posts a single
	 * AddVideoRunnable, which makes every add on the UI thread and skips them once the task is
	 * cancelled, and onPostExecute then refreshes both child adapters. The activity and this
	 * fragment are held weakly.
	 */
	static class VideoLoadTask extends AsyncTask<Void, Void, Void> {
		public List<MediaInfo> videos;
		public WeakReference<Activity> mActivity;
		public WeakReference<VideosFragment> fragmentRef;

		public VideoLoadTask(List<MediaInfo> videos, Activity  activity, VideosFragment fragmentReference) {
			this.videos = videos;
			this.mActivity = new WeakReference<>(activity);
			fragmentRef = new WeakReference<>(fragmentReference);
		}

		public static List<MediaInfo> getVideos(VideoLoadTask task) {
			return task.videos;
		}

		public static WeakReference<Activity> getActivityRef(VideoLoadTask task) {
			return task.mActivity;
		}

		@Override
		protected Void doInBackground(Void...voids)
		{
			mActivity.get().runOnUiThread(new AddVideoRunnable(this));
			return null;
		}



		@Override
		protected void onPostExecute(Void o)
		{
			super.onPostExecute(o);

			// Each child fragment and its adapter are null-checked before the refresh.
			if (getFileFragment(fragmentRef.get()) != null) {
				if (getFileFragment(fragmentRef.get()).mAdapter != null) {
					getFileFragment(fragmentRef.get()).mAdapter.notifyDataSetChanged();
				}
			}

			if (getFolderFragment(fragmentRef.get()) != null) {
				if (getFolderFragment(fragmentRef.get()).mAdapter != null) {
					getFolderFragment(fragmentRef.get()).mAdapter.notifyDataSetChanged();
				}
			}
		}
	}

	/**
	 * Static accessors used by VideoLoadTask to reach the child fragments.
	 */
	public static VideoListFragment getFileFragment(VideosFragment videosFragment){
		return videosFragment.fileFragment;
	}

	public static VideoBucketFragment getFolderFragment(VideosFragment videosFragment){
		return videosFragment.folderFragment;
	}
}
