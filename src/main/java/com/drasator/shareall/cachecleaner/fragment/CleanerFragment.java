/*
 * Drives the cache cleaner screen. onCreate binds the application to CleanerService through a
 * CleanerServiceConnection. The service's CleanerListener callbacks then update the progress bar,
 * the percent label, the cleaning dialog and the CleanerAdapter list. updateStorageUsage reads
 * storage totals with StatFs and copies them into both the adapter and this fragment's fields.
 * Cleaning waits for the storage permission, and request code 0 links startCleaning to
 * onRequestPermissionsResult. The fragment is retained, so the autoCleaning and scanFinished flags
 * survive configuration changes and stop the startup clean and the delayed scan from repeating.
 */
package com.drasator.shareall.cachecleaner.fragment;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StatFs;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ads.AdManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;

import com.drasator.shareall.R;
import com.drasator.shareall.cachecleaner.model.CleanerService;
import com.drasator.shareall.cachecleaner.widget.RecyclerView;

import analytics.util.AnalyticsHelper;
import app.cache.cleaner.CleanerAnimationTimer;
import app.cache.cleaner.CleanerFinishRunnable;
import app.cache.cleaner.CleanerOptionListener;
import app.cache.cleaner.CleanerRunnable;
import app.cache.cleaner.CleanerServiceConnection;
import app.cache.cleaner.KeyConsumeListener;
import app.cache.cleaner.NoOpDialogListener;
import lib.tools.cache.cleaner.model.CleanerItem;
import lib.tools.cache.cleaner.model.adapter.CleanerAdapter;
import lib.tools.cache.cleaner.widget.CleanerItemDecoration;

import in.ishankhanna.tinglingsquares.TinglingSquaresView;

import java.util.ArrayList;
import java.util.List;

/* Cache cleaner screen: scans app caches through CleanerService and cleans them. */
public class CleanerFragment extends Fragment
        implements CleanerService.CleanerListener, View.OnClickListener {

    /**
     * The only permission requested. Index 0 is also what shouldShowRequestPermissionRationale
     * checks, and because just one permission is asked for, the result handler expects exactly one
     * grant result.
     */
    public static final String[] permissionsStorage = {
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Assigned only through setCleanerService in this code, so it is null until that runs;
     * startScan and startCleaning use it without a check and so need the binding in place.
     */
    public CleanerService cleanerService;

    public CleanerAdapter cacheAdapter;
    public Menu menu;
    public TextView emptyView;
    public View progressBar;
    public TextView progressText;
    public ImageView refreshButton;
    public ImageView sortButton;
    public ProgressDialog progressDialog;
    public SharedPreferences preferences;
    public String sortKey;
    public String searchFilter;
    public String cleanOnStartupKey;
    public String exitAfterCleanKey;
    /**
     * Set when results arrive; after that startScan no longer posts a delayed scan.
     */
    public boolean scanFinished = false;
    /**
     * True while a clean started from the clean-on-startup preference; it keeps that automatic
     * clean from repeating and blocks exit-after-clean for it until the clean button resets it to
     * false.
     */
    public boolean autoCleaning = false;
    /**
     * Read and cleared by onActivityResult: when set, the next activity result starts a scan if
     * usage access is now granted.
     */
    public boolean startScanAfterPermission;
    public LinearLayoutManager layoutManager;
    /**
     * Index preselected in the sort options dialog; 1 means the second entry.
     */
    public int sortOrder = 1;
    public long totalStorage;
    public long freeStorage;
    public long cacheStorage;
    public long usedStorage;
    /**
     * Last nonzero cache size seen by updateStorageUsage; unlike cacheStorage it keeps its old
     * value when the service reports 0.
     */
    public long cacheBytes;

    public TinglingSquaresView loadingView;
    public TextView percentText;
    public TextView subCleanText;
    public LinearLayout cleanCacheButton;
    public ImageView image1;
    public ImageView secondImage;
    public ImageView thirdImage;

    /**
     * Created during field initialisation with this fragment, so it exists before onCreate binds
     * with it and is the same object that onDestroy unbinds.
     */
    public ServiceConnection serviceConnection = new CleanerServiceConnection(this);
    /**
     * Field initialisers run before the constructor body, so the timer built there receives 5000
     * together with 120000 ms.
     */
    public int scanIntervalMs = 5000;
    public CleanerAnimationTimer animationTimer;

    public CleanerFragment() {
        animationTimer = new CleanerAnimationTimer(this, 120000L, scanIntervalMs);
    }

    /**
     * Static forwarders that take the fragment explicitly, for callers holding a fragment
     * reference; each setter returns the value it stored.
     */
    public static CleanerService getCleanerService(CleanerFragment fragment) {
        return fragment.cleanerService;
    }

    public static void refreshStorageUsage(CleanerFragment fragment) {
        fragment.updateStorageUsage();
    }

    public static void beginScan(CleanerFragment fragment) {
        fragment.startScan();
    }

    public static ImageView getFirstImage(CleanerFragment fragment) {
        return fragment.image1;
    }

    public static int getScanInterval(CleanerFragment fragment) {
        return fragment.scanIntervalMs;
    }

    public static ImageView getSecondImage(CleanerFragment fragment) {
        return fragment.secondImage;
    }

    public static ImageView getThirdImage(CleanerFragment fragment) {
        return fragment.thirdImage;
    }

    public static long getCacheBytes(CleanerFragment fragment) {
        return fragment.cacheBytes;
    }

    public static CleanerService setCleanerService(CleanerFragment fragment, CleanerService service) {
        fragment.cleanerService = service;
        return service;
    }

    public static boolean setStartScanAfterPermission(CleanerFragment fragment, boolean startScanAfterPermission) {
        fragment.startScanAfterPermission = startScanAfterPermission;
        return startScanAfterPermission;
    }

    public static int setSortOrder(CleanerFragment fragment, int sortOrder) {
        fragment.sortOrder = sortOrder;
        return sortOrder;
    }

    /**
     * Looks up the framework's status_bar_height dimension by name; getIdentifier returns 0 when
     * it is absent, which leaves the result 0 and the toolbar without top padding.
     */
    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Only VISIBLE counts as shown; INVISIBLE and GONE both count as hidden.
     */
    public final boolean isProgressVisible() {
        return progressBar.getVisibility() == View.VISIBLE;
    }


    /* Displays an alert dialog explaining why the storage permission is required. */
    public final void showStoragePermissionRationale() {
        // Shown from onRequestPermissionsResult after the storage permission is denied.
        final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
        alertDialog.setTitle(R.string.rationale_title);
        alertDialog.setMessage(getString(R.string.rationale_storage));
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(android.R.string.ok), new NoOpDialogListener(this));
        alertDialog.show();
    }


    /**
     * Returns without doing anything until onCreate has created the adapter. Each total is the
     * block count times the block size: total and available bytes of the data partition, plus the
     * external volume when it is not emulated, since an emulated one is backed by the data
     * partition and would be counted twice. Used space is total minus cache minus free; for
     * example, 64 GB total, 20 GB free and 2 GB cache give 42 GB used.
     */
    public final void updateStorageUsage() {
        if (cacheAdapter != null) {
            StatFs dataStatFs = new StatFs(Environment.getDataDirectory().getAbsolutePath());
            // The block count is widened to long before the multiply, so large partitions do not
            // overflow int arithmetic.
            long high = dataStatFs.getBlockCount();
            high = high * dataStatFs.getBlockSize();
            // 0 while the service is unbound, which makes used space simply total minus free.
            long cacheSize = cleanerService != null ? cleanerService.getCacheSize() : 0;
            long low = dataStatFs.getAvailableBlocks();
            low = low * dataStatFs.getBlockSize();

            int sdk = Build.VERSION.SDK_INT;
            if (!Environment.isExternalStorageEmulated()) {
                StatFs externalStatFs = new StatFs(Environment.getExternalStorageDirectory().getAbsolutePath());
                long blocks = externalStatFs.getBlockCount();
                long bytes = blocks * externalStatFs.getBlockSize();
                high += bytes;
                blocks = externalStatFs.getAvailableBlocks();
                bytes = blocks * externalStatFs.getBlockSize();
                low += bytes;
            }

            long med = high - cacheSize - low;
            cacheAdapter.totalStorage = high;
            cacheAdapter.freeStorage = low;
            cacheAdapter.cacheStorage = cacheSize;
            cacheAdapter.usedStorage = med;
            // The adapter and the fragment each get a copy; the fragment's copy feeds the info
            // dialog in onOptionsItemSelected.
            cacheAdapter.notifyDataSetChanged();
            totalStorage = high;
            freeStorage = low;
            cacheStorage = cacheSize;
            usedStorage = med;
            System.out.println("CleanerFragment.updateStorageUsage " + totalStorage + " low " + freeStorage + " med " + cacheStorage + " High " + usedStorage);
            if (cacheSize != 0) {
                cacheBytes = cacheSize;
            }
            System.out.println("CleanerFragment.updateStorageUsage " + cacheBytes);
            // Shows the current reading even when it is 0, unlike cacheBytes.
            subCleanText.setText(AnalyticsHelper.formatSize(cacheSize));
        }
    }


    @Override
    public void onResume() {
        // Refreshes the totals and brings the progress bar and cleaning dialog back in line with
        // the service, because the listener callbacks skip view work while the fragment is
        // detached and onPause dismissed the dialog.
        updateStorageUsage();
        if (menu != null) {
        }

        if (cleanerService != null) {
            if (cleanerService.isScanning() && !isProgressVisible()) {
                setProgressVisible(true);
            } else if (!cleanerService.isScanning() && isProgressVisible()) {
                setProgressVisible(false);
            }
            if (cleanerService.isCleaning() && !progressDialog.isShowing()) {
                progressDialog.show();
            }
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        // progressDialog is built in onCreateView, which runs before onPause.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onPause();
    }

    /**
     * Callback for the result of the storage permission request.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 0 is the one both requestPermissions calls in startCleaning pass; a single granted
        // result lets the clean go ahead.
        if (requestCode == 0) {
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                cleanerService.cleanCache();
            } else {
                showStoragePermissionRationale();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Runs for any request code. The flag is cleared whether or not access was granted, so
        // only the first result after it is set can start a scan.
        if (startScanAfterPermission) {
            if (AnalyticsHelper.hasUsageAccess(getActivity())) {
                startScan();
            }
            startScanAfterPermission = false;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);
        // Retaining the instance keeps the adapter, the flags and the service binding across
        // configuration changes instead of rebinding each time.
        setRetainInstance(true);
        sortKey = getString(R.string.sort_by_key);
        cleanOnStartupKey = getString(R.string.clean_on_app_startup_key);
        exitAfterCleanKey = getString(R.string.exit_after_clean_key);
        preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        cacheAdapter = new CleanerAdapter();
        Intent intent = new Intent(getActivity(), CleanerService.class);
        // Binding on the application context ties the connection to the app rather than to the
        // activity, and BIND_AUTO_CREATE starts the service if needed; onDestroy must unbind on
        // that same context.
        getActivity().getApplication().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onDestroy() {
        getActivity().getApplication().unbindService(serviceConnection);
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = inflater.inflate(R.layout.cachecleaner_cleaner_fragment, container, false);
        // The dialog is built here, so onResume, onPause and the cleaning callbacks all depend on
        // the view having been created.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setTitle(R.string.cleaning_cache);
        progressDialog.setMessage(getString(R.string.cleaning_in_progress));
        progressDialog.setOnKeyListener(new KeyConsumeListener(this));
        Toolbar mToolbar = (Toolbar) view.findViewById(R.id.toolbar);
        mToolbar.setTitle(getActivity().getResources().getString(R.string.antivirus));
        // Moves the toolbar content down by the status bar height.
        mToolbar.setPadding(0, getStatusBarHeight(), 0, 0);
        mToolbar.setTitleTextColor(Color.WHITE);
        ((AppCompatActivity) getActivity()).setSupportActionBar(mToolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        image1 = (ImageView) view.findViewById(R.id.image1);
        secondImage = (ImageView) view.findViewById(R.id.image2);
        thirdImage = (ImageView) view.findViewById(R.id.image3);
        // Started each time the view is created; the timer itself was built once, in the
        // constructor.
        animationTimer.start();

        loadingView = (TinglingSquaresView) view.findViewById(R.id.tsv);
        percentText = (TextView) view.findViewById(R.id.progressBarPercent);
        // The loader starts at once and the label reads 0% until onScanProgress reports.
        loadingView.start(0L);

        showPercent(0);

        emptyView = (TextView) view.findViewById(R.id.empty_view);
        layoutManager = new LinearLayoutManager(getActivity());
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(cacheAdapter);
        recyclerView.setEmptyView(emptyView);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new CleanerItemDecoration(getActivity()));
        progressBar = view.findViewById(R.id.progressBar);
        progressText = (TextView) view.findViewById(R.id.progressBarText);
        refreshButton = (ImageView) view.findViewById(R.id.ivRefresh);
        sortButton = (ImageView) view.findViewById(R.id.ivSort);
        TextView textView = (TextView) view.findViewById(R.id.clean);
        subCleanText = (TextView) view.findViewById(R.id.subclean_txt);
        cleanCacheButton = (LinearLayout) view.findViewById(R.id.clean_cache);
        // All three buttons share this fragment's onClick, which switches on the view id.
        cleanCacheButton.setOnClickListener(this);
        sortButton.setOnClickListener(this);
        refreshButton.setOnClickListener(this);
        return view;
    }

    /**
     * Starts an automatic clean when enabled in the settings, otherwise schedules
     * a scan. NOTE: This method may only be called if we have a live connection
     * to the service.
     */
    public final void startScan() {
        // Does nothing while the service is busy. With clean-on-startup enabled it cleans once per
        // retained instance, guarded by autoCleaning. Otherwise it posts CleanerRunnable 3000 ms
        // later on the calling thread's looper, unless a scan has already finished.
        if (!cleanerService.isCleaning() && !cleanerService.isScanning()) {
            if (preferences.getBoolean(cleanOnStartupKey, false)
                    && !autoCleaning) {
                autoCleaning = true;
                startCleaning();
            } else if (!scanFinished) {
                new Handler().postDelayed(new CleanerRunnable(this), 3000);
            }
        }
    }

    public final void startCleaning() {
        // Without the storage permission nothing is cleaned here. The request uses code 0 and
        // resumes in onRequestPermissionsResult, which calls cleanCache when it is granted. When
        // the system says a rationale is due, the request is made only after the user taps OK.
        if (!CleanerService.hasStoragePermission(getActivity())) {
            if (shouldShowRequestPermissionRationale(permissionsStorage[0])) {
                new AlertDialog.Builder(getActivity())
                        .setTitle(R.string.rationale_title)
                        .setMessage(getString(R.string.rationale_storage))
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                requestPermissions(permissionsStorage, 0);
                            }
                        })
                        .show();
            } else {
                requestPermissions(permissionsStorage, 0);
            }
        } else {
            cleanerService.cleanCache();
        }
    }

    /**
     * Handler for scan start events. Dismiss the progress dialog and show the
     * scanning progress bar.
     */
    @Override
    public void onScanStarted(Context context) {
        // Callbacks can arrive while the fragment is detached, so views are touched only when it
        // is added; onResume resyncs them later.
        if (isAdded()) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressText.setText(R.string.scanning);
            setProgressVisible(true);
        }
    }

    /**
     * Handler for scan progress events. Update the scanned count and the
     * percentage shown.
     */
    @SuppressLint("StringFormatInvalid")
    @Override
    public void onScanProgress(Context context, int current, int total) {
        if (isAdded()) {
            // With current 3 and total 12, the float division gives 0.25 and the label shows 25%;
            // integer division would show 0 until the last app.
            progressText.setText(getString(R.string.scanning_m_of_n, current, total) + " Apps");
            showPercent((int) (((float) current / total) * 100));
        }
    }

    /**
     * Handler for completed scan results. Hand the items to the adapter sorted by
     * the saved sort type, update the views and mark the scan as finished.
     */
    @Override
    public void onScanResults(Context context, List<CleanerItem> cacheItemList) {
        CleanerAdapter adapter = cacheAdapter;
        FragmentActivity activity = getActivity();
        CleanerAdapter.SortType sortType;
        try {
            // Reads the saved sort name, defaulting to CACHE_SIZE when none is stored.
            sortType = CleanerAdapter.SortType.valueOf(preferences.getString(sortKey, CleanerAdapter.SortType.CACHE_SIZE.toString()));
        } catch (ClassCastException e) {
            sortType = CleanerAdapter.SortType.CACHE_SIZE;
        }
        String filter = searchFilter;
        // The list goes to the adapter even when the fragment is detached, so results from a scan
        // that finished in the background are kept; filteredItems is cleared so an earlier filter
        // result does not linger.
        adapter.allItems = cacheItemList;
        adapter.filteredItems = null;
        // Non-empty results go through sort with the current search filter and descending false;
        // an empty list skips sort and is copied straight into displayedItems.
        if (adapter.allItems.size() > 0) {
            adapter.sort(activity, sortType, filter, false);
        } else {
            adapter.displayedItems = new ArrayList<>(adapter.allItems);
            adapter.refreshItems(adapter.displayedItems);
            adapter.notifyDataSetChanged();
        }

        if (isAdded()) {
            updateStorageUsage();
            setProgressVisible(false);
        }
        // Set even when detached, so startScan will not schedule another delayed scan.
        scanFinished = true;
    }

    /**
     * Handler for new cleaning events. Display the progress dialog and make the
     * scanning progress bar invisible.
     */
    @Override
    public void onCleaningStarted(Context context) {
        if (isAdded()) {
            if (isProgressVisible()) {
                setProgressVisible(false);
            }
            // The dialog is not shown on an activity that is already finishing.
            if (!getActivity().isFinishing()) {
                progressDialog.show();
            }
        }
    }

    /**
     * Handler for cache cleaning finished events. Dismiss the progress dialog and remove
     * cleaned items from the adapter.
     */
    @Override
    public void onCleanFinished(Context context, boolean cleaned) {
        // Cleaned items are removed before the storage refresh, so the list and the totals change
        // together.
        if (cleaned) {
            cacheAdapter.removeCleanedItems();
        }

        if (isAdded()) {
            updateStorageUsage();
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }

        // Exit-after-clean applies only to a manual clean: autoCleaning is true for the startup
        // clean and the clean button resets it to false.
        if (cleaned && getActivity() != null && !autoCleaning && preferences.getBoolean(exitAfterCleanKey, false)) {
            getActivity().finish();
        }

        // Posted 450 ms later, only when something was cleaned.
        if (cleaned) {
            new Handler().postDelayed(
                    new CleanerFinishRunnable(this), 450);
        }
    }

    /**
     * Formats the integer as a label, for example 25 becomes 25%.
     */
    public final void showPercent(int i) {
        percentText.setText(String.valueOf(i) + "%");
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.sleepingappsmenu, menu);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {

        // Shows the figures from the last updateStorageUsage run; they stay 0 until it has run
        // with an adapter.
        if (menuItem.getItemId() == R.id.action_info) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setTitle(getString(R.string.cleaner_info));
            String message = getResources().getString(R.string.apps_list_header_used_prefix) + " " +
                    AnalyticsHelper.formatSize(usedStorage) + "\n" +
                    getResources().getString(R.string.apps_list_header_cache_prefix) + " " +
                    AnalyticsHelper.formatSize(cacheStorage) + "\n" +
                    getResources().getString(R.string.apps_list_header_free_prefix) + " " +
                    AnalyticsHelper.formatSize(freeStorage);
            builder.setMessage(message);
            builder.setPositiveButton(getString(android.R.string.ok), null);
            builder.show();
            return true;
        } else if (menuItem.getItemId() == android.R.id.home) {
            getActivity().finish();
            return false;
        }
        return false;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        if (this.menu != null) {
        }
    }

    @Override
    public void onDestroyOptionsMenu() {
        // Drops the menu reference when the options menu is torn down.
        menu = null;
    }

    /**
     * Showing is immediate; hiding starts a fade-out and sets GONE right after.
     */
    public final void setProgressVisible(final boolean visible) {
        if (visible) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            Animation fadeOut = AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_out);
            progressBar.startAnimation(fadeOut);
            progressBar.setVisibility(View.GONE);
        }
    }

    public static void saveSortAndApply(CleanerFragment fragment, CleanerAdapter.SortType sortType, boolean descending) {
        // The sort name is saved first, so the next onScanResults uses it even when the service is
        // busy and the list cannot be re-sorted now.
        fragment.preferences.edit().putString(fragment.sortKey, sortType.toString()).apply();

        // Re-sorts only while the service is bound and idle, keeping the current search filter and
        // the requested direction.
        if (fragment.cleanerService != null && !fragment.cleanerService.isScanning() && !fragment.cleanerService.isCleaning()) {
            fragment.cacheAdapter.sort(fragment.getActivity(), sortType, fragment.searchFilter, descending);
            System.out.println("0433 sort filter 0 " + sortType + " " + descending);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.clean_cache:
                // Each of the three buttons shows a full-screen ad first, whether or not its
                // action then runs.
                AdManager.getInstance().showFullAds(CleanerFragment.this.getActivity(), false);
                if (cacheAdapter != null) {
                    // Cleaning needs listed items, a bound and idle service and a nonzero cache
                    // size; autoCleaning is cleared so the exit-after-clean preference can apply.
                    if (cacheAdapter.displayedItems.size() > 0 && CleanerFragment.this.cleanerService != null && !CleanerFragment.this.cleanerService.isScanning() && !CleanerFragment.this.cleanerService.isCleaning() && cleanerService.getCacheSize() > 0) {
                        autoCleaning = false;
                        startCleaning();
                    }
                }
                break;
            case R.id.ivRefresh:
                AdManager.getInstance().showFullAds(CleanerFragment.this.getActivity(), false);
                // A rescan starts only when the service is bound and idle.
                if (cleanerService != null && !cleanerService.isScanning() && !cleanerService.isCleaning()) {
                    cleanerService.scanCache();
                }
                break;
            case R.id.ivSort:
                AdManager.getInstance().showFullAds(CleanerFragment.this.getActivity(), false);
                if (cacheAdapter != null && cacheAdapter.displayedItems.size() > 0) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    String[] stringArray = getResources().getStringArray(R.array.sort_options);
                    // The dialog opens with sortOrder as the checked index into sort_options, and
                    // CleanerOptionListener receives this fragment.
                    int i = sortOrder;

                    CleanerOptionListener listener = new CleanerOptionListener(this);
                    builder.setSingleChoiceItems(stringArray, i, listener);

                    AlertDialog create = builder.create();
                    create.show();
                }
                break;
        }
    }
}
