/*
 * Shows the files matching a search query from the launching intent in a three-column grid, and
 * lets the user pick some and hand them to a sending screen. onCreate records the query as a
 * recent suggestion, sets up the toolbar and send bar, then starts an asynchronous FileFetchTask
 * whose SearchResultCallback receives the results. Selection lives in selectedFiles, which
 * toggleFile, the cancel and send buttons and the back key all read or reset. The send bar is
 * shown exactly while that list is non-empty.
 */
package com.drasator.shareall.activity;

import android.app.SearchManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.SearchRecentSuggestions;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.share.activity.SenderDeviceActivity;
import com.google.android.material.snackbar.Snackbar;
import com.drasator.shareall.R;

import app.ads.AdManager;
import app.share.handlers.BaseActivity;
import analytics.util.AnalyticsHelper;
import app.filemanager.fetch.FileFetchTask;
import app.filemanager.fetch.MediaInfo;
import app.media.adapter.SearchGridAdapter;
import app.filebrowser.util.FileUtils;
import app.ui.listeners.SearchItemDialogListener;
import app.ui.listeners.SearchResultCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

public class SearchActivityNew extends BaseActivity implements  View.OnClickListener {

    public RecyclerView list;
    public FileFetchTask loadTask;
    public AdManager adManager;
    public Button cancelButton;
    public Button sendButton;
    public LinearLayout sendLayout;
    public SearchGridAdapter mAdapter;
    /**
     * Holds the picked files in insertion order. contains and remove rely on File.equals, which
     * compares paths, so two File objects built from the same path count as one entry.
     */
    public ArrayList<File>selectedFiles=new ArrayList<>();

    @Override
    public void onClick(View view) {

        // Cancel empties the selection and hides the bar, then rebinds every visible grid item
        // against the now-empty list.
        if (view == cancelButton) {
            SearchActivityNew.this.selectedFiles.clear();
            SearchActivityNew.this.sendLayout.setVisibility(View.GONE);
            mAdapter.notifyDataSetChanged();
        } else if (view == sendButton) {
            // With nothing picked, a snackbar is shown and no screen is opened.
            if (SearchActivityNew.this.selectedFiles.size() == 0) {
                Snackbar snackbar = Snackbar.make(view,"Please add files to send.", Snackbar.LENGTH_LONG);
                snackbar.setAction("Action", null);
                snackbar.show();
            } else {
                Intent intent = new Intent(this, SenderDeviceActivity.class);
                // ArrayList is Serializable, so the whole list travels as one extra. finish() then
                // removes this screen, so going back from the sender does not return here.
                intent.putExtra("files_list", SearchActivityNew.this.selectedFiles);
                startActivity(intent);
                finish();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // get the query string from activity extras
        String mQuery = getIntent().getStringExtra(SearchManager.QUERY);
        setContentView(R.layout.activity_search);

        // configure action bar with toolbar and apply white background
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.white)));
        actionBar.setHomeAsUpIndicator(getResources().getDrawable(R.drawable.back_arrow_black));

        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);


        String query = getIntent().getStringExtra(SearchManager.QUERY);
        // Mode 3 combines the query and two-line suggestion flags. It and the authority string
        // must match what the suggestion provider was set up with. The null argument leaves the
        // second line empty.
        SearchRecentSuggestions suggestions = new SearchRecentSuggestions(this,
                "com.drasator.shareall.MySuggestionProvider", 3);
        suggestions.saveRecentQuery(query, null);
        // The query is wrapped in a black font tag so the title stays readable on the white bar
        // set above.
        actionBar.setTitle(Html.fromHtml("<font color=\"black\">" + query + "</font>"));
        this.setTitle(query);

        cancelButton = (Button) this.findViewById(R.id.btn_cancel);
        sendButton = (Button) this.findViewById(R.id.btn_send);
        sendLayout = (LinearLayout) findViewById(R.id.ll_send);
        sendButton.setOnClickListener(SearchActivityNew.this);
        cancelButton.setOnClickListener(SearchActivityNew.this);

        // set up the result list as a three-column grid
        this.list = (RecyclerView) findViewById(R.id.list);
        // The span count of 3 sets the number of columns. The same manager is handed to the result
        // callback below.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);

        final RecyclerView mRecyclerView = this.list;
        if (mRecyclerView != null) {
            mRecyclerView.setVisibility(View.VISIBLE);
            mRecyclerView.setLayoutManager(layoutManager);
        }


        // load file list asynchronously
        showProgress();
        // A new fetch starts only if none exists yet or the previous one has finished, so a
        // running load is never duplicated.
        if (loadTask == null || loadTask.getStatus() == AsyncTask.Status.FINISHED) {
            loadTask = new FileFetchTask(this, new SearchResultCallback(this, layoutManager), mQuery, true);
            loadTask.loadAsync(1001);
        }

        // The banner needs three conditions: analytics enabled, FileUtils allowing ads, and the
        // layout having an adsbanner container.
        if (AnalyticsHelper.enabled) {
            adManager = AdManager.getInstance();
            LinearLayout adview = (LinearLayout) findViewById(R.id.adsbanner);
            if (FileUtils.canShowAds(this) && adview != null) {
                adview.setVisibility(View.VISIBLE);
                adview.addView(adManager.getBannerView(this));
            }
        }
    }

    /**
     * Goes through toggleFile, so passing the same path twice selects the file and then deselects
     * it.
     */
    public void add(String filepath) {
        File file = new File(filepath);

        toggleFile(file);
    }

    public boolean isSelected(String element) {
        return isFileSelected(new File(element));
    }

    public boolean isFileSelected(File file) {
        return selectedFiles.contains(file);
    }

    public SearchGridAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * Each call flips one file's membership and then syncs the send bar. For example, with two
     * files picked, toggling a new one makes the button show 3. Toggling the only picked file
     * drops the size to 0 and hides the bar.
     */
    public void toggleFile(File currentFile) {

        if (selectedFiles.contains(currentFile)) {
            selectedFiles.remove(currentFile);
        } else {
            selectedFiles.add(currentFile);
        }
        // The count is formatted with the device's default locale into the addfile_search string.
        sendButton.setText(String.format(Locale.getDefault(), getString(R.string.addfile_search), selectedFiles.size()));
        if ((sendLayout.getVisibility() == View.GONE) && (selectedFiles.size() > 0))
            sendLayout.setVisibility(View.VISIBLE);

        if (selectedFiles.size() == 0) {
            sendLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // a first back press only clears the current selection
        if (selectedFiles.size() > 0) {
            selectedFiles.clear();
            sendLayout.setVisibility(View.GONE);
            mAdapter.notifyDataSetChanged();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home arrow closes the screen, and the item is still passed on to the superclass.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Asks the runtime to collect garbage once the activity is torn down. The JVM may ignore
        // this request.
        System.gc();
    }


    /**
     * Show size, path and modification date of the given file
     */
    public final void showDetails(MediaInfo info) {
        // The dialog message lists size, path and last-modified date, separated by blank lines.
        // Its title is the bare file name.
        StringBuilder stringBuilder = new StringBuilder();

        File file = new File(info.mediaPath);
        String cusType = file.getName();

        stringBuilder.append(getString(R.string.size_s, FileUtils.getFileSize(file)))
                .append("\n\n")
                .append(getString(R.string.path_s, info.mediaPath))
                .append("\n\n")
                .append(getString(R.string.date_s, FileUtils.formatDate(file.lastModified())))
                .append("\n");

        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
        alertBuilder.setTitle(cusType);
        alertBuilder.setMessage(stringBuilder);
        alertBuilder.setPositiveButton(android.R.string.ok, null);
        alertBuilder.show();
    }

    /**
     * Show options menu to select from open and details
     */
    public final void showOptions(MediaInfo info) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        // The listener receives the index of the tapped entry, so this order (0 open, 1 details)
        // defines what each choice does.
        dialogBuilder.setItems(
                new CharSequence[]{
                        getString(R.string.option_open),
                        getString(R.string.option_details)
                },
                new SearchItemDialogListener(this, info));
        dialogBuilder.show();
    }

    /**
     * Check whether the given package is installed
     */
    public boolean isPackageInstalled(String packageName) {
        PackageManager pm = getPackageManager();
        try {
            // The lookup succeeds only for an installed package. NameNotFoundException is the
            // not-installed case and yields false.
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
