/*
 * Hosts a gallery grid and a folder list inside one container and switches between them. Button
 * clicks, back presses and the host activity's gallery mode all go through showFragment. It posts
 * a FragmentSwitchTask that updates currentTab, restyles the buttons and replaces the child
 * fragment. The select-all checkbox starts a SelectionLoadTask, which posts one add per gallery
 * item back to the UI thread and refreshes the adapters when done. Child fragments are created in
 * onAttach, so onCreateView must follow attachment.
 */
package app.filebrowser.fragment;

import androidx.core.content.ContextCompat;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.drasator.shareall.R;
import com.drasator.shareall.activity.MainActivityV2;
import com.drasator.shareall.activity.SendActivity;

import analytics.util.AnalyticsHelper;
import app.filemanager.fetch.MediaInfo;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Hosts the {@link MediaGridFragment} and {@link BucketListFragment}
 * and switches between them with the gallery and folder buttons.
 */
public class ImagePickerFragment extends Fragment implements View.OnClickListener
{

    /**
     * Gallery and folder toggles. Their backgrounds must be GradientDrawables for the styling
     * methods.
     */
    public Button folderButton;
    public Button fileButton;
    public FirebaseAnalytics analytics;
    public BucketListFragment folderFragment;
    /**
     * notifyAdapters refreshes secondaryGallery only when it and its adapter are set.
     */
    public MediaGridFragment galleryFragment, secondaryGallery;
    public LinearLayout linearLayout;
    /**
     * Tab ids compared against currentTab. currentTab starts on the gallery and changes when a
     * FragmentSwitchTask runs, not when the switch is requested.
     */
    public int galleryTab = 0;
    public int folderTab = 1;
    public int currentTab = galleryTab;
    /**
     * When true, switchFragment ignores gallery mode and can only reset to the gallery.
     */
    public boolean fromBackStack = false;

    public ImagePickerFragment() {
    }

    public static int setCurrentTab(ImagePickerFragment fragment, int tab)
    {
        fragment.currentTab = tab;
        return tab;
    }

    public static BucketListFragment getFolderFragment(ImagePickerFragment fragment)
    {
        return fragment.folderFragment;
    }

    public static Button getFileButton(ImagePickerFragment fragment)
    {
        return fragment.fileButton;
    }

    public static Button getFolderButton(ImagePickerFragment fragment)
    {
        return fragment.folderButton;
    }

    public static int getFolderTab(ImagePickerFragment fragment)
    {
        return fragment.folderTab;
    }

    public static LinearLayout getLinearLayout(ImagePickerFragment fragment)
    {
        return fragment.linearLayout;
    }

    public static MediaGridFragment getGalleryFragment(ImagePickerFragment fragment)
    {
        return fragment.galleryFragment;
    }

    public static int getGalleryTab(ImagePickerFragment fragment)
    {
        return fragment.galleryTab;
    }

    public static void setButtonUnselected(ImagePickerFragment fragment, Button button)
    {
        fragment.applyUnselectedStyle(button);
    }

    public static void setButtonSelected(ImagePickerFragment fragment, Button button)
    {
        fragment.applySelectedStyle(button);
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // New child fragments are made on every attach, so a reattached picker does not reuse the
        // previous instances.
        galleryFragment = new MediaGridFragment();
        folderFragment = new BucketListFragment();
    }

    /**
     * Handles what to do when back button is clicked.
     */
    public void handleBack()
    {
        try {
            // From the folder tab, back returns to the gallery; from the gallery it finishes the
            // host activity. Exceptions are printed and swallowed.
            if (currentTab == folderTab) {
                showFragment(false, galleryFragment);

            } else {
                getActivity().finish();
            }
        } catch (Exception e)
        {
            System.out.println("exception imagefragment" + " " + e.getMessage()); 
        }
    }

    /**
     * Switches the fragments from {@link MediaGridFragment} to
     * {@link BucketListFragment} and vice-versa.
     */
    public void switchFragment(boolean removeAllgallery)
    {
        try {
            if (getActivity() != null) {
                // The host's galleryMode decides the wanted tab. A switch is posted only when it
                // differs from currentTab, so repeated calls with the same mode do nothing. Hosts
                // of any other type count as folder mode.
                if (!fromBackStack) {
                    boolean showGallery = false;
                    if (getActivity() != null) {
                        if (getActivity() instanceof MainActivityV2)
                            showGallery = ((MainActivityV2) getActivity()).galleryMode;
                        else if (getActivity() instanceof SendActivity)
                            showGallery = ((SendActivity) getActivity()).galleryMode;
                        else
                            showGallery = false;
                    }

                    if (showGallery && currentTab == folderTab) {
                        showFragment(false, galleryFragment);
                    } else if (!showGallery && currentTab == galleryTab) {
                            showFragment(false, folderFragment);
                    }
                } else {
                    // With a null name and the inclusive flag, the whole back stack is popped
                    // before the gallery is shown again.
                    if (removeAllgallery) {
                        if (getFragmentManager() != null)
                            // 1: pop inclusive
                            getFragmentManager().popBackStack(null, 1);
                        showFragment(false, galleryFragment);
                    }
                }
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v)
    {
        // Each click logs an analytics event and restyles the buttons right away. The posted
        // switch task applies the same styles again when it runs.
        if(v == fileButton) {
            AnalyticsHelper.logEvent(getActivity(), "AN_Send_ImagesGalleryView");
            applySelectedStyle(fileButton);
            applyUnselectedStyle(folderButton);
            showFragment(false, galleryFragment);
        }else {
            if(v == folderButton) {
                AnalyticsHelper.logEvent(getActivity(), "AN_Send_ImagesFolderView");
                applySelectedStyle(folderButton);
                applyUnselectedStyle(fileButton);
                showFragment(false, folderFragment);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup parent, Bundle savedInstanceState)
    {
        View view = layoutInflater.inflate(R.layout.image_fragment, parent, false);
        linearLayout = (LinearLayout) view.findViewById(R.id.fragment_container);
        folderButton = (Button) view.findViewById(R.id.btn_folder);
        fileButton = (Button) view.findViewById(R.id.btn_file);
        fileButton.setOnClickListener(this);
        folderButton.setOnClickListener(this);
        analytics = FirebaseAnalytics.getInstance(getActivity());
        analytics.setCurrentScreen(getActivity(), "ImagesFragment",
                "ImagesFragment");
        CheckBox selectAll = (CheckBox) view.findViewById(R.id.cb_select_all);
        selectAll.setOnClickListener(new SelectAllClickListener(this));
        // The gallery is the first view shown each time the picker's view is created.
        showFragment(false, galleryFragment);
        return view;
    }

    public void notifyAdapters()
    {
        // Each adapter is refreshed only if both its fragment and its adapter exist.
        if (galleryFragment != null && galleryFragment.mAdapter != null)
            galleryFragment.mAdapter.notifyDataSetChanged();
        if (secondaryGallery != null && secondaryGallery.mAdapter != null)
            secondaryGallery.mAdapter.notifyDataSetChanged();
    }

    /**
     * Switches between the gallery and folder views.
     */
    public final void showFragment(boolean add, final Fragment fragment)
    {
        // The switch is posted to a Handler on the current thread's looper instead of running
        // inline, so it happens after the current callback returns. The add flag decides whether
        // the transaction goes on the back stack.
        new Handler().post(new FragmentSwitchTask(this, fragment, add));
    }

    /**
     * Styles the given button as selected.
     */
    public final void applySelectedStyle(Button button)
    {
        // The background drawable is changed in place to a primary fill, with white text. Nothing
        // changes while the fragment is detached.
        GradientDrawable drawable = (GradientDrawable) button.getBackground();
        if (getActivity() != null) {
            drawable.setColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
            button.setTextColor(ContextCompat.getColor(getActivity(), android.R.color.white));
        }
    }

    /**
     * Styles the given button as not selected.
     */
    public final void applyUnselectedStyle(Button button)
    {
        // Sets a white fill, a 1-pixel primary stroke and primary text; skipped while detached.
        GradientDrawable drawable = (GradientDrawable) button.getBackground();
        if (getActivity() != null) {
            drawable.setColor(ContextCompat.getColor(getActivity(), android.R.color.white));
            drawable.setStroke(1, ContextCompat.getColor(getActivity(), R.color.colorPrimary));
            button.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
        }
    }

    /**
     * Puts one {@link MediaInfo} item at a time into the {@code SendActivity}'s selection.
     */
    static class SelectionLoadTask extends AsyncTask<Void, Void, Void>
    {
        /**
         * Items to add. The activity and the fragment are held weakly, so a running task does not
         * keep them alive.
         */
        public List<MediaInfo> items;
        public WeakReference<Activity> mActivity;
        public WeakReference<ImagePickerFragment> fragmentRef;
        public SelectionLoadTask(List<MediaInfo> mediaInfos, Activity activity, ImagePickerFragment fragment)
        {
            items = mediaInfos;
            mActivity = new WeakReference<Activity>(activity);
            fragmentRef = new WeakReference<ImagePickerFragment>(fragment);
        }

        public static WeakReference<Activity> getActivityRef(SelectionLoadTask task)
        {
            return task.mActivity;
        }

        @Override
        public Void doInBackground(Void... voids)
        {
            // Runs on a worker thread but only posts: each item becomes one AddItemRunnable on the
            // UI thread. The loop stops once the activity is collected, so later items are not
            // posted.
            for (final MediaInfo item : items)
            {
                Activity activity = mActivity.get();
                if (activity == null)
                    return null;
                activity.runOnUiThread(new AddItemRunnable(this, item));
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid)
        {
            super.onPostExecute(aVoid);
            // Back on the UI thread, the gallery and folder adapters are redrawn if the fragment
            // and each adapter still exist.
            ImagePickerFragment fragment = fragmentRef.get();
            if (fragment == null)
                return;
            if (ImagePickerFragment.getGalleryFragment(fragment) != null && ImagePickerFragment.getGalleryFragment(fragment).mAdapter != null)
            {
                ImagePickerFragment.getGalleryFragment(fragment).mAdapter.notifyDataSetChanged();
            }
            if (ImagePickerFragment.getFolderFragment(fragment) != null && ImagePickerFragment.getFolderFragment(fragment).mAdapter != null)
            {
                ImagePickerFragment.getFolderFragment(fragment).mAdapter.notifyDataSetChanged();
            }
        }
    }
}
