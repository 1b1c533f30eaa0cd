/*
 * Fragment that lists downloaded media in a RecyclerView, with a filter dialog, pull-to-refresh,
 * multi-select through a contextual action mode, and a delete prompt. A MediaPresenter loads the
 * media and reports back through onMediaLoaded, which fills the adapter and the total count.
 * Selection is shared across actionMode, selectionActive and selectedItems. toggleSelection edits
 * the selection and mirrors it into the adapter, and onDestroyActionMode resets it. Two static
 * flags are shared by all instances, and onResume reloads when needsReload or the set_delete_file
 * preference is set.
 */
package com.telnevia.fragment;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ActionMode;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.telnevia.DashboardActivity;
import com.telnevia.activity.CustomLayoutManager;
import com.telnevia.adapter.DownloadAdapter;
import com.telnevia.customprompt.AttachmentDeletePrompt;
import com.telnevia.pojo.MediaData;
import com.drasator.shareall.R;

import app.downloader.MediaFiles;
import app.downloader.RecyclerItemTouchListener;
import app.downloader.misc.PreferenceEditorHolder;
import app.downloader.ui.FilterDialogListener;
import app.downloader.ui.ItemClickListener;
import app.fragment.FragmentActivityNotifier;
import app.media.contract.MediaPresenterContract;
import app.media.MediaTypeListener;
import app.media.presenter.MediaPresenter;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DownloadFragment extends FragmentActivityNotifier implements MediaTypeListener, ActionMode.Callback {

    public RecyclerView recyclerView;
    /**
     * Static, so it is shared by every DownloadFragment. onDestroyActionMode and resetActionMode
     * both clear it.
     */
    public static boolean pendingRefresh;
    /**
     * Static and shared. onResume restarts the presenter once and resets it to false.
     */
    public static boolean needsReload;
    /**
     * Set through setSortIndex. It is separate from the filter index that settings stores.
     */
    public int sortIndex;
    /**
     * Filled by the view binding from the sort_list string array. setSort shows it as the dialog's
     * choices.
     */
    public String sorting_options[];
    public SwipeRefreshLayout refreshLayout;
    public DownloadAdapter mAdapter;
    public List<MediaData> mediaList;
    public MediaPresenterContract presenter;
    public TextView mFileSize;
    public TextView noTextDisplay;
    public TextView mFilterText;
    /**
     * Names of the entries directly inside MediaFiles.downloadDir. It is rebuilt on each
     * onViewCreated.
     */
    public ArrayList<String> fileNames;

    /**
     * The stored filter index preselects a choice. FilterDialogListener handles the pick, and
     * cancel only dismisses the dialog.
     */
    public void setSort() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.sort_app)
                .setSingleChoiceItems(sorting_options, settings.getFilterIndex(), new FilterDialogListener(this));

        builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }


    /**
     * Setup app's contextual action bar (CAB)
     */
    public ActionMode actionMode = null;
    /**
     * Readable and writable through the static isSelectionActive and setSelectionActive.
     * onDestroyActionMode sets it back to false.
     */
    public boolean selectionActive = false;
    /**
     * Holds MediaData.mName values, not positions. Two items with the same name are therefore
     * selected together. It is replaced with a new ArrayList, never cleared in place.
     */
    public List<String> selectedItems = new ArrayList<>();
    public PreferenceEditorHolder settings;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance survives configuration changes, so presenter, adapter and settings persist.
        // onCreate is not called again, while onViewCreated runs for each new view.
        setRetainInstance(true);

        // onViewCreated starts this presenter and then replaces it with a fresh one. Later
        // refreshes and reloads use the replacement.
        presenter = new MediaPresenter(this);

        mAdapter = new DownloadAdapter(getActivity());

        settings = new PreferenceEditorHolder(getActivity());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.apps_fragment, container, false);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes the presenter's Rx disposables unless they are already disposed, so pending
        // loads stop delivering results after the fragment is gone.
        if (presenter != null) {
            MediaPresenter p = (MediaPresenter) presenter;
            if (p.disposables != null && !p.disposables.isDisposed()) {
                p.disposables.dispose();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // A true value causes a refresh and reload. The flag is then written back as false with
        // commit, which saves synchronously, so the reload happens only once per set.
        if (settings.preferences.getBoolean("set_delete_file", false)) {
            mAdapter.notifyDataSetChanged();
            MediaPresenter p = (MediaPresenter) presenter;
            p.start(getContext());
            settings.editor.putBoolean("set_delete_file", false);
            settings.editor.commit();
        }


        // Finishing an open action mode triggers onDestroyActionMode, which clears any selection
        // left from before the pause.
        if (actionMode != null) {
            actionMode.finish();
        }


        if (needsReload) {
            MediaPresenter p = (MediaPresenter) presenter;
            p.start(getContext());
            needsReload = false;
        }
        // Index to label: 0 All Downloads, 1 Images, 2 Videos, 3 Apks, 4 Audio, 5 Documents. Any
        // other value, including a negative one, also shows All Downloads.
        if (settings.getFilterIndex() == 0) {
            mFilterText.setText("All Downloads");
        } else if (settings.getFilterIndex() == 1) {
            mFilterText.setText("Images");
        } else if (settings.getFilterIndex() == 2) {
            mFilterText.setText("Videos");
        } else if (settings.getFilterIndex() == 3) {
            mFilterText.setText("Apks");
        } else if (settings.getFilterIndex() == 4) {
            mFilterText.setText("Audio");
        } else if (settings.getFilterIndex() == 5) {
            mFilterText.setText("Documents");
        } else {
            mFilterText.setText("All Downloads");
        }


    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {

        // Fills recyclerView, refreshLayout and the text views. They are all null before this
        // call.
        ButterKnife.bind(this, rootView);

        MediaData data = new MediaData();
        mediaList = new ArrayList<>();
        mediaList.clear();

        // Starts the presenter created in onCreate. Its results arrive in onMediaLoaded.
        MediaPresenter p = (MediaPresenter) presenter;
        p.start(getContext());


        // From here on, presenter is a new instance. The refresh listener and onResume start this
        // one, not the one started above.
        presenter = new MediaPresenter(this);


        // A pull reloads the media and resets the filter to index 0, labelled All Downloads.
        refreshLayout.setOnRefreshListener(() -> {
            ((MediaPresenter) presenter).start(getContext());
            mFilterText.setText("All Downloads");
            settings.setFilterIndex(0);
        });

        android.app.ActionBar actionBar = getActivity().getActionBar();
        mFilterText.setText("All Downloads");
        // Each new view resets the stored filter to 0, whatever it was before, so the following
        // onResume also shows All Downloads.
        settings.setFilterIndex(0);


        // fileNames is rebuilt from the downloads folder each time the view is created.
        String path = MediaFiles.downloadDir;
        File directory = new File(path);
        String absolutePath = directory.getAbsoluteFile().getPath();
        fileNames = new ArrayList<String>();
        // listFiles returns null when the path is not a readable directory. In that case fileNames
        // stays empty.
        File[] files = directory.listFiles();


        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                fileNames.add(files[i].getName());
                System.out.println("DownloadFragment.downloadList" + files[i].getPath());

            }
        }
        //creating the layout manager
        CustomLayoutManager gridLayoutManager = new CustomLayoutManager(getActivity(), 1, false);
        recyclerView.setLayoutManager(gridLayoutManager);
        //disabling change animations of the items
        RecyclerView.ItemAnimator ani = recyclerView.getItemAnimator();
        // With change animations off, items rebound after a selection update redraw in place
        // instead of cross-fading.
        if (ani instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) ani).setSupportsChangeAnimations(false);
        }
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(mAdapter);


        //implementing item touch event
        recyclerView.addOnItemTouchListener(new RecyclerItemTouchListener(getActivity(), recyclerView,
                new ItemClickListener(this)));

    }


    /**
     * Called with the presenter's result. It stops the refresh spinner, hands the list to the
     * adapter, and shows the empty label only when the list has zero entries.
     */
    public void onMediaLoaded(List<MediaData> mediaData) {

        System.out.println("DownloadFragment.onMediaLoaded" + mediaData);

        refreshLayout.setRefreshing(false);

        if (mediaData.size() == 0) {
            mAdapter.updateItems(mediaData);
            // Setting no data label visible
            noTextDisplay.setVisibility(View.VISIBLE);
        } else {
            mAdapter.updateItems(mediaData);
            //Setting no data label invisible
            noTextDisplay.setVisibility(View.GONE);
        }
        System.out.println("DownloadFragment.onMediaLoaded" + mediaData.size());
        // The adapter's ad markers are subtracted from the list size. For example, 12 entries with
        // 2 markers shows "TOTAL: 10 FILES".
        int totalfilesize = mediaData.size() - mAdapter.adMarkers.size();

        System.out.println("DownloadFragment.onMediaLoaded totalfilesize" + totalfilesize + " " + mediaData.size() + " " + mAdapter.adMarkers.size());
        mFileSize.setText("TOTAL: " + totalfilesize + " FILES");
    }

    /**
     * Static setter that returns the value it stored.
     */
    public static boolean setSelectionActive(DownloadFragment fragment, boolean selectionActive) {
        fragment.selectionActive = selectionActive;
        return selectionActive;
    }

    /**
     * position must be valid for the adapter's mediaItems. A null entry, or no open action mode,
     * makes the call a no-op. A name is removed if present and added otherwise. Selecting 3 items
     * sets a title formatted with 3. Deselecting the last one blanks the title and finishes the
     * mode, which triggers onDestroyActionMode.
     */
    public static void toggleSelection(DownloadFragment fragment, int position) {
        MediaData data = fragment.mAdapter.mediaItems.get(position);
        if (data == null || fragment.actionMode == null) return;
        if (fragment.selectedItems.contains(data.mName)) {
            fragment.selectedItems.remove(data.mName);
        } else {
            fragment.selectedItems.add(data.mName);
        }

        if (fragment.selectedItems.size() > 0) {
            fragment.actionMode.setTitle(fragment.getResources().getString(R.string.action_mode_item_selected, fragment.selectedItems.size()));
        } else {
            fragment.actionMode.setTitle("");
            fragment.actionMode.finish();
        }
        // Pushes the current selection list to the adapter.
        fragment.mAdapter.setSelectedNames(fragment.selectedItems);
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        ((DashboardActivity) getActivity()).setActionModeEnabled(true);
        MenuInflater inflater = mode.getMenuInflater();
        inflater.inflate(R.menu.menu_delete, menu);
        return true;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        // The delete item opens AttachmentDeletePrompt with the tag "MediaFragment", the selected
        // count, the selected names and the whole adapter list. It returns true, meaning handled.
        // Any other item returns false.
        boolean res;
        switch (item.getItemId()) {
            case R.id.menu_delete:
                Intent delete_prompt = new Intent(((DashboardActivity) getActivity()), AttachmentDeletePrompt.class);
                delete_prompt.putExtra("classname", "MediaFragment");

                delete_prompt.putExtra("count", selectedItems.size());
                //Sending media list along with Intent
                List<MediaData> mediaDat_list = mAdapter.mediaItems;

                // The cast holds because selectedItems is only ever assigned ArrayList instances
                // in this class.
                delete_prompt.putStringArrayListExtra("mSelectedMedia", (ArrayList<String>) selectedItems);
                Bundle bundle = new Bundle();
                bundle.putSerializable("mediaDat_list", (Serializable) mediaDat_list);
                delete_prompt.putExtras(bundle);
                startActivity(delete_prompt, null);
                res = true;
                break;
            default:
                res = false;
                break;
        }

        return res;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {


        // On Lollipop and later, it clears translucent status and sets the status bar colour to
        // colorPrimaryDark while the action mode is shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getActivity().getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        return true;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        // Resets all selection state, then assigns fresh lists to both the fragment and the
        // adapter, and redraws.
        actionMode = null;
        selectionActive = false;
        pendingRefresh = false;

        selectedItems = new ArrayList<>();
        DownloadAdapter mAdapter = this.mAdapter;
        mAdapter.selectedNames = new ArrayList<>();
        mAdapter.notifyDataSetChanged();
    }

    public static int setSortIndex(DownloadFragment target, int sortIndex) {
        target.sortIndex = sortIndex;
        return sortIndex;
    }


    /**
     * If a mode is open, finishing it also runs onDestroyActionMode. The adapter is redrawn in
     * either case.
     */
    public void resetActionMode() {
        pendingRefresh = false;
        if (actionMode != null) {
            actionMode.finish();
        }
        mAdapter.notifyDataSetChanged();
    }

    public static int getSortIndex(DownloadFragment target) {
        return target.sortIndex;
    }

    public static DownloadAdapter getMediaAdapter(DownloadFragment target) {
        return target.mAdapter;
    }

    public static boolean isSelectionActive(DownloadFragment target) {
        return target.selectionActive;
    }

}
