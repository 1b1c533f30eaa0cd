/*
 * Scans the public DCIM folder for duplicate images on a background thread, shows each duplicate
 * group as a section of a three-column grid, and lets the user select and delete copies.
 * DuplicateImageFindTask reports back through the FindListener callbacks. Found groups and the
 * final totals are passed to the UI thread with runOnUiThread, and the other callbacks only log.
 * The adapter holds the selection count and size that updateSummary displays. DeleteDuplicatesTask
 * removes the selected images off the main thread, refreshes the adapter, and then schedules
 * DeleteFinishedTask; the static accessors give outside classes access to this activity's views,
 * list and adapter.
 */
package com.drasator.shareall.imagefinder;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;
import app.duplicate.AddSectionTask;
import app.duplicate.DeleteAllListener;
import app.duplicate.DeleteFinishedTask;
import app.duplicate.DeleteSelectedListener;
import app.duplicate.DismissDialogListener;
import app.duplicate.DuplicateImageAdapter;
import app.duplicate.DuplicateImageFindTask;
import app.duplicate.ScanFinishedTask;
import app.duplicate.SelectAllListener;
import app.duplicate.SpacingItemDecoration;
import ui.sectioned.SectionSpanLookup;

import com.drasator.shareall.R;

import analytics.util.AnalyticsHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DuplicateImageActivity extends AppCompatActivity implements DuplicateImageFindTask.FindListener {
    public TextView imageCountView;
    public TextView totalSizeView;
    public Button deleteButton;
    public TextView messageView;
    public DuplicateImageAdapter mAdapter;
    /**
     * Starts empty; the code here never fills it and only exposes it through getDuplicateSections.
     */
    public List<DuplicateImageFindTask.DuplicateGroup> duplicateSections = new ArrayList<>();
    public RecyclerView junkListView;
    public int selectedCount;
    public LinearLayout adsBannerLayout;

    public static TextView getMessageView(DuplicateImageActivity model) {
        return model.messageView;
    }

    /**
     * Switches the screen to its empty state: the no-data text becomes visible and the clean
     * button is removed from the layout, so there is nothing left to delete from.
     */
    public static void showNoData(DuplicateImageActivity model) {
        model.findViewById(R.id.txt_nodata).setVisibility(View.VISIBLE);
        model.findViewById(R.id.btn_clean).setVisibility(View.GONE);
    }

    public static List getDuplicateSections(DuplicateImageActivity model) {
        return model.duplicateSections;
    }

    public static DuplicateImageAdapter getAdapter(DuplicateImageActivity model) {
        return model.mAdapter;
    }

    /**
     * Reads the count and byte total the adapter keeps, so it must run after the adapter's
     * selection changes; with 4 images selected the button reads the delete string followed by
     * "(4)".
     */
    public void updateSummary() {
        imageCountView.setText(String.valueOf(mAdapter.selectedCount));
        totalSizeView.setText(AnalyticsHelper.formatSize(mAdapter.selectedSize).toString());
        deleteButton.setText(getResources().getString(R.string.delete) + "(" + String.valueOf(mAdapter.selectedCount) + ")");

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_duplicate_images);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_actionbar);
        toolbar.setTitle(getResources().getString(R.string.photo_cleaner_title));
        toolbar.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        junkListView = (RecyclerView) findViewById(R.id.junk_list);
        mAdapter = new DuplicateImageAdapter(this);
        junkListView.setAdapter(mAdapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        // The span lookup gets both the adapter and this manager, so each adapter position is
        // given its span size within the 3 columns.
        gridLayoutManager.setSpanSizeLookup(new SectionSpanLookup(mAdapter, gridLayoutManager));
        junkListView.setLayoutManager(gridLayoutManager);
        // The first argument matches the grid's span count of 3.
        junkListView.addItemDecoration(new SpacingItemDecoration(3, 10, false));
        junkListView.setItemAnimator(new DefaultItemAnimator());
        // Runs on the shared thread pool instead of AsyncTask's default serial executor, with the
        // DCIM path as the only root. Because onCreate is still running on the main thread,
        // results posted with runOnUiThread cannot run before the views below are looked up.
        new DuplicateImageFindTask(this, this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath()});
        Switch enableSwitch = (Switch) findViewById(R.id.enable);
        enableSwitch.setOnCheckedChangeListener(new SelectAllListener(this));
        imageCountView = (TextView) findViewById(R.id.txt_image_count);
        totalSizeView = (TextView) findViewById(R.id.txt_total_size);
        messageView = (TextView) findViewById(R.id.txt_message);
        deleteButton = (Button) findViewById(R.id.btn_clean);
        View clean = findViewById(R.id.img_delete);
        clean.setOnClickListener(new DeleteSelectedListener(this));
        deleteButton.setOnClickListener(new DeleteAllListener(this));
        adsBannerLayout = (LinearLayout) findViewById(R.id.adsBannerPhoto);
        adsBannerLayout.addView(AdManager.getInstance().getBannerView(this));
    }

    @Override
    public void onDestroy() {
        // Frees the shared ad manager before the activity is torn down.
        AdManager.getInstance().release();
        super.onDestroy();
        if (junkListView != null) {
            // Drops the cached grid item views kept by the recycler, so they are not held after
            // the activity is gone.
            junkListView.getRecycledViewPool().clear();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar up arrow acts like the back key; super is still called afterwards.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDirectory(String file, int numFiles) {
        System.out.println("MainActivity.onDuplicateFindStart " + file + " " + numFiles);
    }

    @Override
    public void onImageFound(String name, long size) {
        System.out.println("MainActivity.onDuplicateFindExecute " + name + " " + size);
    }

    @Override
    public void onComplete(int numImage, long bytes) {
        System.out.println("MainActivity.onDuplicateFindFinished " + numImage + " " + AnalyticsHelper.formatSize(bytes).toString());
        // runOnUiThread posts the task if this arrives off the main thread and runs it at once on
        // the main thread.
        runOnUiThread(new ScanFinishedTask(this, numImage, bytes));
    }

    @Override
    public void onGroupFound(DuplicateImageFindTask.DuplicateGroup group) {
        System.out.println("MainActivity.onDuplicateSectionFind " + group.header + " " + group.images.size());
        // Sorts the group's images in place by their natural order on the calling thread, so
        // AddSectionTask receives an already ordered list.
        Collections.sort(group.images);
        runOnUiThread(new AddSectionTask(this, group));
    }

    @Override
    public void onProgress(double progress) {
        System.out.println("MainActivity.onDuplicateFindProgressUpdate " + progress);
    }

    /**
     * Builds a dialog that cannot be dismissed with back or an outside tap, so the user has to
     * choose a button. A count of 5 gives the title photo_delete, " 5 ", then delete_photos. The
     * positive button runs the caller's listener, and cancel goes through DismissDialogListener.
     */
    public void showDeleteConfirm(int count, DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(DuplicateImageActivity.this);
        builder.setTitle(getString(R.string.photo_delete) + " " + count + " " + getString(R.string.delete_photos));
        builder.setCancelable(false);
        builder.setMessage(getString(R.string.delete_msg));
        builder.setPositiveButton(getString(R.string.photo_delete), listener);
        builder.setNegativeButton(android.R.string.cancel, new DismissDialogListener(this));
        builder.show();
    }

    // Deletes the selected duplicates in the background while a progress dialog is shown.
    public class DeleteDuplicatesTask extends AsyncTask<Void, Void, Void> {
        public ProgressDialog progressBar;
        /**
         * Points at the enclosing activity, for helpers such as DeleteFinishedTask that receive
         * this task.
         */
        public DuplicateImageActivity activity = DuplicateImageActivity.this;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The dialog is indeterminate and not cancelable, so it stays up until onPostExecute
            // dismisses it.
            progressBar = ProgressDialog.show(DuplicateImageActivity.this, "", getString(R.string.duplicate_deleting), true, false);
            progressBar.show();
        }

        @Override
        public Void doInBackground(Void... voids) {
            // Deletion runs on the worker thread. The adapter is only told about the change in
            // onPostExecute, on the main thread.
            getAdapter(DuplicateImageActivity.this).deleteSelected();
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            getAdapter(DuplicateImageActivity.this).notifyDataSetChanged();
            // Dismisses the dialog only if it exists and is still showing.
            if (progressBar != null && progressBar.isShowing()) {
                progressBar.dismiss();
            }
            // The Handler is created in onPostExecute, on the main thread, so DeleteFinishedTask
            // runs there 450 ms after the dialog closes.
            Handler handler = new Handler();
            handler.postDelayed(new DeleteFinishedTask(this), 450);
        }
    }
}
