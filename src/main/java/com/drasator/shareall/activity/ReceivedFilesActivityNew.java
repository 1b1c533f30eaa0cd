/*
 * Lists the received files of one category in a three-column grid and lets the user select, delete
 * or send them. onCreate reads the media type and folder from the launching intent and starts a
 * FileFetchTask with a ReceivedFilesLoadCallback to load them. Selection lives in selectedFiles
 * and is toggled through add and toggleSelection, while an ActionMode shows the selected count and
 * the delete, copy, select-all and deselect-all actions. Deletion runs in DeleteFilesTask, which
 * removes files from disk and from the sectioned data and headers, then refreshes the adapter and
 * title. On back, the number of deleted files and the media type go to the caller as the result.
 */
package com.drasator.shareall.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;
import app.ui.listeners.ReceivedFilesLoadCallback;
import app.filebrowser.util.FileUtils;
import app.filemanager.fetch.FileFetchTask;
import app.filemanager.fetch.MediaInfo;
import app.media.adapter.MixedSearchAdapter;
import app.promo2.AppSettings;
import app.share.handlers.BaseActivity;
import analytics.util.AnalyticsHelper;

import com.app.share.activity.SenderDeviceActivity;
import com.drasator.shareall.R;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class ReceivedFilesActivityNew extends BaseActivity implements ActionMode.Callback{

    public FileFetchTask loadTask;
    public MixedSearchAdapter mAdapter;
    /**
     * Sections of media items; DeleteFilesTask treats section i of data and header i of the
     * adapter as the same group, so the two lists must stay index-aligned.
     */
    public List<List<MediaInfo>> data;
    public RecyclerView list;
    public ActionMode actionMode;
    /**
     * Files compare by File.equals, so adding a path that is already present removes it instead of
     * duplicating it.
     */
    public ArrayList<File> selectedFiles = new ArrayList<File>();
    /**
     * Number of files actually deleted on this screen; onBackPressed reports it to the caller and
     * onPostExecute subtracts it from fileCount for the title.
     */
    public int deletedCount;
    public ProgressDialog progress;
    public AdManager adManager;

    /**
     * Handles a tapped item: toggles its path, shows or hides its check mark to match, then starts
     * the action mode on the first selection or finishes it when none remain, and keeps the mode's
     * title on the current count.
     */
    public final void updateSelection(final MediaInfo info, final View convertView) {

        add(info.mediaPath);


        View checkTextView = (View) convertView.findViewById(R.id.checkTextViewFromMediaChooserGridItemRowView);

        if (isPathSelected(info.mediaPath)) {

            checkTextView.setVisibility(View.VISIBLE);

        } else {
            checkTextView.setVisibility(View.GONE);
        }

        boolean hasValues = this.selectedFiles.size() > 0;

        // A mode is started only when none is running, so later taps reuse the same one.
        if (hasValues && actionMode == null) {
            // there are some selected files now
            actionMode = startSupportActionMode(ReceivedFilesActivityNew.this);
        } else if (!hasValues) {
            // there are no selected files now
            if (actionMode != null) {
                // clearActionMode follows finish() so the field is null and the next selection
                // starts a fresh mode.
                actionMode.finish();
                clearActionMode();
            }

        }

        if (actionMode != null) {
            // Example: with 4 files selected the title reads "4 selected".
            actionMode.setTitle(String.valueOf(selectedFiles.size()) + " selected");
        }
    }

    @Override
    public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {

        // On Lollipop and later the translucent status flag is cleared so the status bar can take
        // the dark primary color while the mode is shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // Delete and copy are forced onto the bar rather than into the overflow menu.
            menu.findItem(R.id.action_delete).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

            menu.findItem(R.id.action_copy).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        }

        return true;
    }

    @Override
    public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {

        MenuInflater inflater = actionMode.getMenuInflater();
        inflater.inflate(R.menu.menu_main, menu);
        return true;
    }

    /**
     * Reports whether the package is installed; getPackageInfo throws NameNotFoundException when
     * it is not, which becomes false.
     */
    public final boolean isAppInstalled(String packageName) {
        try {
            this.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Starts the package's launch activity; any exception from the lookup or the start is caught
     * and dropped, so a failure shows nothing.
     */
    public final void launchPackage(String packageToBeLaunched) {
        try {
            PackageManager managerclock = getPackageManager();

            Intent i = managerclock.getLaunchIntentForPackage(packageToBeLaunched);

            startActivity(i);
        } catch (Exception e) {
        }
    }

    @Override
    public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {

        if (menuItem.getItemId() == R.id.action_delete) {
            // A non-cancelable dialog covers the screen while the task runs; onPostExecute
            // dismisses it.
            progress = new ProgressDialog(this);
            progress.setCancelable(false);
            progress.setTitle(getString(R.string.moving_backups));
            progress.setIndeterminate(true);
            progress.show();
            // The task finishes the action mode in onPostExecute, once data and deletedCount are
            // updated.
            new DeleteFilesTask(actionMode).execute();
        } else if (menuItem.getItemId() == R.id.action_copy) {
            Intent app_log = new Intent(this, SenderDeviceActivity.class);
            // The whole selected list goes to the sender screen under files_list; finishing the
            // mode right after clears the selection through onDestroyActionMode.
            app_log.putExtra("files_list", selectedFiles);
            startActivity(app_log);

            actionMode.finish();
        } else if (menuItem.getItemId() == R.id.action_select_all) { // select all
            // add toggles, so only paths not yet selected are passed to it; passing a selected one
            // would unselect it.
            for (List<MediaInfo> media : data) {
                for (int i = 0; i < media.size(); i++) {
                    MediaInfo m = media.get(i);
                    if (this.actionMode != null) {
                        if (!isPathSelected(m.mediaPath)) {
                            add(m.mediaPath);
                        }
                    }
                }
            }
            mAdapter.notifyDataSetChanged();

            if (this.actionMode != null) {
                this.actionMode.setTitle(String.valueOf(selectedFiles.size()) + " selected");
            }
        } else if (menuItem.getItemId() == R.id.action_deselect_all) { // deselect all
            // Here add is called only on selected paths, which the toggle removes, leaving nothing
            // selected while the mode stays open.
            for (List<MediaInfo> media : data) {
                for (int i = 0; i < media.size(); i++) {
                    MediaInfo m = media.get(i);
                    if (this.actionMode != null) {
                        if (isPathSelected(m.mediaPath)) {
                            add(m.mediaPath);
                        }
                    }
                }
            }
            mAdapter.notifyDataSetChanged();

            if (this.actionMode != null) {
                this.actionMode.setTitle(String.valueOf(selectedFiles.size()) + " selected");
            }
        }
        return true;
    }

    @Override
    public void onDestroyActionMode(ActionMode actionMode) {
        // When the mode closes with a selection, the selection is dropped and the grid redrawn so
        // the check marks disappear.
        if (selectedFiles.size() > 0) {
            clearActionMode();
            selectedFiles.clear();
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first clears any selection; only a back press with nothing selected returns the
        // result and closes the screen.
        if (selectedFiles.size() > 0) {
            clearActionMode();
            selectedFiles.clear();
            mAdapter.notifyDataSetChanged();
        } else {
            Intent intent = new Intent();
            // ReceivedDataActivity subtracts count from the counter that matches mediaType.
            // Example: 2 deletions among photos send count 2 with mediaType 1.
            intent.putExtra("count", deletedCount);
            intent.putExtra("mediaType", mediaType);
            // Set result and finish this Activity
            setResult(Activity.RESULT_OK, intent);
            super.onBackPressed();
        }
    }

    public void clearActionMode() {
        // Only drops the reference; finishing the mode is left to the caller.
        if (actionMode != null) {
            actionMode = null;
        }
    }

    public boolean isFileSelected(File file) {
        return this.selectedFiles.contains(file);
    }

    public boolean isPathSelected(String path) {
        // Wraps the path in a File so it compares equal to the entries stored through add.
        return isFileSelected(new File(path));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // The up arrow goes through onBackPressed so the same clearing and result logic
            // applies.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Toggles rather than only adding: a path that is already selected is removed.
     */
    public void add(String path) {
        toggleSelection(new File(path));
    }

    public void toggleSelection(File file) {
        if (this.selectedFiles.contains(file)) {
            this.selectedFiles.remove(file);
        } else {
            this.selectedFiles.add(file);
        }
    }

    public MixedSearchAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * Stays -1 until onCreate reads the launching intent; it is also sent back in the result.
     */
    public int mediaType = -1;
    public String mediaDirectory = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        Toolbar toolbar = ((Toolbar) findViewById(R.id.toolbar));
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            // The title shows the count passed in by the caller, wrapped in an HTML font tag so it
            // renders black on the white bar.
            actionBar.setTitle(Html.fromHtml("<font color=\"black\">" + getString(R.string.file_count, getIntent().getStringExtra("fileType"), getIntent().getIntExtra("fileCount", 0)) + "</font>"));
            actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.white)));
            actionBar.setHomeAsUpIndicator(getResources().getDrawable(R.drawable.back_arrow_black));
        }
        mediaType = getIntent().getIntExtra("mediaType", -1);
        mediaDirectory = getIntent().getStringExtra("mediaDirectory");

        setTitle(getString(R.string.file_count, getIntent().getStringExtra("fileType"), getIntent().getIntExtra("fileCount", 0)));

        // Without a media type the activity finishes; finish() only schedules the close, so the
        // rest of onCreate still runs.
        if (mediaType == -1) {
            finish();
        }

        showProgress();

        // initialize recycler view data here....
        list = (RecyclerView) findViewById(R.id.list);

        WrapContentGridLayoutManager layoutManager = new WrapContentGridLayoutManager(this, 1);

        WrapContentGridLayoutManager mLayoutManager = new WrapContentGridLayoutManager(this, 3);

        if (list != null) {
            list.setVisibility(View.VISIBLE);
            list.setLayoutManager(mLayoutManager);
        }

        showProgress();

        // A new FileFetchTask starts only if none exists or the last one finished; it receives the
        // grid's layout manager through ReceivedFilesLoadCallback, along with the media type and
        // folder.
        if (loadTask == null || loadTask.getStatus() == AsyncTask.Status.FINISHED) {
            loadTask = new FileFetchTask(this, new ReceivedFilesLoadCallback(this, mLayoutManager), mediaType, mediaDirectory);
            loadTask.execute(1003, mediaType);
        }

        if (AnalyticsHelper.enabled) {
            adManager = AdManager.getInstance();

            LinearLayout adsBanner = (LinearLayout) findViewById(R.id.adsbanner);

            if (FileUtils.canShowAds(this) && adsBanner != null) {
                adsBanner.setVisibility(View.VISIBLE);

                // A bannerType of "1", in any letter case, uses the main banner; any other value
                // adds the fallback banner.
                if (AppSettings.bannerType.equalsIgnoreCase("1")){
                    adsBanner.addView(adManager.getBannerView(this));
                }else{
                    adsBanner.addView(adManager.getFallbackBannerAd(this));
                }

            }

        }

    }

    /**
     * A grid layout manager that catches an IndexOutOfBoundsException thrown during layout and
     * logs it, so that layout pass is skipped instead of crashing the screen.
     */
    public class WrapContentGridLayoutManager extends GridLayoutManager {
        public WrapContentGridLayoutManager(Context context, int spanCount) {
            super(context, spanCount);
        }

        @Override
        public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
            try {
                super.onLayoutChildren(recycler, state);
            } catch (IndexOutOfBoundsException e) {
                Log.e("Error", "IndexOutOfBoundsException in RecyclerView happens");
            }
        }
    }

    /**
     * Deletes the selected files in the background, then updates list state and the screen in
     * onPostExecute; it keeps the action mode it was started from so it can finish it at the end.
     */
    private class DeleteFilesTask extends AsyncTask<Void, Void, Boolean> {

        private final ActionMode mode;

        DeleteFilesTask(ActionMode mode) {
            this.mode = mode;
        }

        @Override
        public Boolean doInBackground(final Void... params) {

            // This is the live selection list, not a copy; it is cleared only in onPostExecute.
            ArrayList<File> selected = selectedFiles;

            for (File file : selected) {
                // Read before delete(), because lastModified returns 0 once the file is gone; the
                // value dates the rebuilt header.
                long deleteMillis = file.lastModified();
                if (file.delete()) {
                    // delete successful....
                    for (int index = data.size() - 1; index >= 0; index--) {
                        List<MediaInfo> list = data.get(index);
                        boolean removed = false;
                        // index is the section
                        for (MediaInfo mediaInfo : list) {
                            if (mediaInfo.mediaPath.equals(file.getAbsolutePath())) {
                                // The break right after this removal ends the for-each before the
                                // list's iterator is used again.
                                list.remove(mediaInfo);
                                removed = true;

                                // The media scanner is asked to rescan the deleted path so media
                                // indexes drop it.
                                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                intent.setData(Uri.fromFile(new File(mediaInfo.mediaPath)));
                                sendBroadcast(intent);

                                break;
                            }
                        }

                        // An emptied section loses both its data list and its header at the same
                        // index.
                        if (list.size() == 0) {
                            data.remove(list);
                            mAdapter.getHeaders().remove(index);
                        } else if (removed) {
                            // The section's header gets its new count.
                            List<String> headers = mAdapter.getHeaders();

                            // Example: a section down to 4 items gets the deleted file's weekday
                            // and date, two spaces and "(4)"; parsing and formatting again gives
                            // the same text as formatting once.
                            SimpleDateFormat outputFmt = new SimpleDateFormat("EEEE  MMM dd, yyyy");

                            try {
                                headers.set(index, outputFmt.format(outputFmt.parse(outputFmt.format(new Date(deleteMillis)))) + "  (" + list.size() + ")");
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // Only files whose delete() succeeded are counted; a failed delete stays on
                    // disk and in data.
                    deletedCount++;
                }
            }

        // Every path returns true, so onPostExecute always takes its success branch.
        return true;
        }

        @Override
        protected void onPostExecute(Boolean success) {
            if (success){
                Toast.makeText(ReceivedFilesActivityNew.this, "Files Deleted Successfully", Toast.LENGTH_SHORT).show();
                progress.dismiss();
                clearActionMode();
                selectedFiles.clear();
                // The adapter is pointed at the trimmed data before the redraw so the removed
                // items and sections disappear.
                mAdapter.sections = data;
                mAdapter.notifyDataSetChanged();
                // Example: a fileCount of 5 and 5 deletions give 0, and the screen closes through
                // onBackPressed, which now sees no selection and returns the result.
                int mCount = getIntent().getIntExtra("fileCount", 0) - deletedCount;
                setTitle(getString(R.string.file_count, getIntent().getStringExtra("fileType"), mCount));
                if (mCount == 0){
                    onBackPressed();
                }
            }

            // The selection is already cleared here, so the onDestroyActionMode callback this
            // triggers skips its own clearing.
            mode.finish();
        }
    }
}
