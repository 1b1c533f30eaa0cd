/*
 * Drives a junk-clean screen: it sets up five junk groups in a map, shows them in an expandable
 * list under a header view, and runs process, cache and junk scans. It then enables a clean button
 * that runs the clean on a worker thread. Scan and clean callbacks live in separate helper classes
 * that reach this activity's state through the static accessors below, setting the done flags and
 * calling onCleanProgress and applyCleanResult. On newer Android the scans wait for usage access,
 * which is asked for through the settings screen and checked again in onActivityResult.
 * Accessibility state is read from secure settings, and requestAccessibilityService opens the
 * accessibility settings and listens for the broadcast GlobalAccessService sends when it connects.
 */
package com.drasator.shareall.cleanexpert.ui;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import app.ads.AdManager;
import analytics.util.AnalyticsHelper;
import app.share.handlers.BaseActivity;
import app.junk.clear.ProgressAnimation;
import app.junk.model.JunkGroup;
import app.junk.model.JunkItem;
import app.junk.task.CacheScanTask;
import app.junk.task.JunkScanTask;
import app.junk.task.ProcessScanTask;
import app.junk.ui.ChildItemClickListener;
import app.junk.ui.CleanButtonListener;
import app.junk.ui.CleanProgressHandler;
import app.junk.ui.ColorFlashTimer;
import app.junk.ui.DismissJunkRunnable;
import app.junk.ui.FinishActionReceiver;
import app.junk.ui.FinishJunkRunnable;
import app.junk.ui.JunkCleanTask;
import app.junk.ui.JunkListAdapter;
import app.junk.ui.JunkScanHandler;
import app.junk.ui.PermissionRequestTask;
import app.junk.ui.ScanProgressListener;
import app.junk.ui.ScanResultListener;
import app.junk.ui.row.JunkHeaderView;

import com.drasator.shareall.R;
import com.drasator.shareall.cleanexpert.GlobalAccessService;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class JunkCleanActivity extends BaseActivity {

    /**
     * Holds one row's checkbox, icon and two text views; it has no logic of its own.
     */
    public static class ItemHolder {
        public CheckBox checkBox;
        public ImageView icon;
        public TextView nameText;
        public TextView sizeText;

        public ItemHolder() {
        }
    }

    /**
     * Read by applyCleanResult; both of its branches need this to be true before the clean result
     * is shown.
     */
    public boolean accessEnabled;
    public BaseExpandableListAdapter mAdapter;
    public BroadcastReceiver clearReceiver;
    public LinearLayout cleanLayout;
    public Button cleanButton;
    /**
     * cacheDone, scanFinished and logDone together gate the end of the scan in onCleanProgress;
     * processDone is checked only by the cleaning branch of applyCleanResult.
     */
    public boolean cacheDone;
    public boolean processDone;
    public boolean scanFinished;
    public boolean listReady;
    public boolean logDone = false;
    public boolean cleaning;
    public boolean headerProgressShown;
    /**
     * Keeps startScans to one run until onCleanProgress clears it when the scan completes.
     */
    public boolean started;
    public boolean pendingUsageAccess;
    public boolean receiverRegistered;
    /**
     * Keys 0 to 4 each map to one group, and onCreate gives every group a pendingCount equal to
     * its key.
     */
    public HashMap<Integer, JunkGroup> junkGroups;
    public Handler handler;
    public JunkHeaderView headerView;
    public String totalSizeText;
    public ProgressDialog progressDialog2;
    public LinearLayout adsBanner;
    public AdManager adManager;

    /**
     * Built with 60000 and 4000 and started together with the scans; onCleanProgress cancels it
     * when scanning completes.
     */
    public CountDownTimer timer = new ColorFlashTimer(this, 60000, 4000);

    public JunkCleanActivity() {
        this.accessEnabled = false;
        started = false;
        // The receiver exists from construction, so requestAccessibilityService can register it
        // and onDestroy can unregister it.
        this.clearReceiver = new FinishActionReceiver(this);
    }

    @Override
    @SuppressLint("HandlerLeak")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junkclean_activity_junk_clean);
        System.out.println("JunkCleanActivity.onCreate 001");
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.junk_title);
        adsBanner = (LinearLayout) findViewById(R.id.adsBannerjunk);

        adManager = AdManager.getInstance();
        adsBanner.addView(adManager.getBannerView(this));

        toolbar.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        // -1 is the ARGB int 0xFFFFFFFF, which is opaque white.
        toolbar.setTitleTextColor(-1);

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        this.handler = new CleanProgressHandler(this);
        this.cleanLayout = (LinearLayout) findViewById(R.id.ll_clean);
        this.cleanButton = (Button) findViewById(R.id.do_junk_clean);
        // The button stays disabled until onCleanProgress sees the scan-done flags set.
        this.cleanButton.setEnabled(false);
        this.cleanButton.setOnClickListener(new CleanButtonListener(this));

        this.started = false;
        this.cacheDone = false;
        this.processDone = false;
        this.scanFinished = false;
        this.listReady = false;


        // Every group starts with an empty child list, so updateSelectedSize can iterate the
        // groups before any scan results arrive.
        this.junkGroups = new HashMap();
        this.cleanButton.setEnabled(false);
        JunkGroup cache = new JunkGroup();
        cache.pendingCount = 1;
        cache.mName = getString(R.string.cache_clean);
        cache.children = new ArrayList();
        this.junkGroups.put(1, cache);


        JunkGroup process = new JunkGroup();
        process.pendingCount = 0;
        process.mName = getString(R.string.process_clean);
        process.children = new ArrayList();
        this.junkGroups.put(0, process);

        JunkGroup apk = new JunkGroup();
        apk.pendingCount = 2;
        apk.mName = getString(R.string.apk_clean);
        apk.children = new ArrayList();
        this.junkGroups.put(2, apk);

        JunkGroup tmp = new JunkGroup();
        tmp.pendingCount = 3;
        tmp.mName = getString(R.string.tmp_clean);
        tmp.children = new ArrayList();
        this.junkGroups.put(3, tmp);

        JunkGroup log = new JunkGroup();
        log.pendingCount = 4;
        log.mName = getString(R.string.log_clean);
        log.children = new ArrayList();
        this.junkGroups.put(4, log);

        ExpandableListView list = (ExpandableListView) findViewById(R.id.junk_list);

        // The header is added before setAdapter, which older ListView versions require.
        this.headerView = new JunkHeaderView(this, list);


        // 19 is CENTER_VERTICAL | LEFT. This is switched to Gravity.CENTER when the scan completes.
        this.headerView.progressMsg.setGravity(19);
        list.addHeaderView(this.headerView);


        // Null indicators and a zero divider height leave all drawing of group and child rows to
        // the adapter's views.
        list.setGroupIndicator(null);
        list.setChildIndicator(null);
        list.setDividerHeight(0);
        list.setOnChildClickListener(new ChildItemClickListener(this));

        this.mAdapter = new JunkListAdapter(this);
        list.setAdapter(this.mAdapter);
        // Above API 25 the scans wait for usage access. Without it, the usage access settings open
        // with no history, and onActivityResult then decides whether to scan or close.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            if (!AnalyticsHelper.hasUsageAccess(this)) {
                this.pendingUsageAccess = true;
                startActivityForResult(new Intent("android.settings.USAGE_ACCESS_SETTINGS").addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY), 101);
            } else {
                startScans();
            }
        } else {
            startScans();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only unregisters when requestAccessibilityService has registered the receiver, because
        // unregistering a receiver that is not registered throws IllegalArgumentException.
        if (this.receiverRegistered) {
            unregisterReceiver(this.clearReceiver);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked; this flag alone marks the return from usage access
        // settings. Clearing it makes later results, such as the one from accessibility settings,
        // fall through.
        if (this.pendingUsageAccess) {
            if (AnalyticsHelper.hasUsageAccess(this)) {
                startScans();
            } else {
                finish();
            }
            this.pendingUsageAccess = false;
        }

    }

    /**
     * Launches the accessibility settings, then registers the receiver for the service's
     * broadcast; receiverRegistered lets onDestroy undo the registration.
     */
    public final void requestAccessibilityService() {
        startActivityForResult(new Intent("android.settings.ACCESSIBILITY_SETTINGS"), 9856);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.quantum.settings.junk_clean.action");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The app's own broadcast: Android 14 wants receivers of such actions marked.
            registerReceiver(this.clearReceiver, filter, RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(this.clearReceiver, filter);
        }
        this.receiverRegistered = true;
        // PermissionRequestTask runs after 500 ms on a Handler bound to the current thread's
        // looper.
        new Handler().postDelayed(new PermissionRequestTask(this), 500);
    }

    /**
     * Two paths reset the list to zero after a clean. When cleaning is false, it needs listReady
     * and accessEnabled, and it posts DismissJunkRunnable after 3 s if a dialog exists. When
     * cleaning is true, it also needs processDone, dismisses the dialog at once and posts
     * FinishJunkRunnable after 450 ms. Calls that arrive before the flags are set do nothing, so
     * the caller that completes the flags triggers the result.
     */
    public final void applyCleanResult() {
        System.out.println("0348 step 2 " + this.listReady + " " + this.processDone + " " + this.accessEnabled + " " + cleaning);
        if (!cleaning) {
            if (this.listReady && this.accessEnabled) {
                if (this.progressDialog2 != null) {
                    new Handler().postDelayed(new DismissJunkRunnable(this), 3000);
                }
                this.headerView.progressMsg.setText(getString(R.string.clean_complete));
                this.headerView.mSize.setText(AnalyticsHelper.formatShortFileSize(this, 0));
                // Zeroing the sizes and dropping the child lists empties every group before the
                // adapter redraws.
                for(JunkGroup g : junkGroups.values()) {
                    g.mSize = 0;
                    g.children = null;
                }
                mAdapter.notifyDataSetChanged();
            }

        } else if (this.listReady && this.processDone && this.accessEnabled) {

            if (this.progressDialog2 != null) {
                this.progressDialog2.dismiss();
            }
            this.headerView.progressMsg.setText(getString(R.string.clean_complete));
            this.headerView.mSize.setText(AnalyticsHelper.formatShortFileSize(this, 0));
            for(JunkGroup g : junkGroups.values()) {
                g.mSize = 0;
                g.children = null;
            }
            mAdapter.notifyDataSetChanged();
            new Handler().postDelayed(new FinishJunkRunnable(this), 450);
        }
    }

    /**
     * Sums the group-level mSize values; for example, groups of 12 MB, 3 MB and 0 give 15 MB.
     * Unlike updateSelectedSize, it ignores check state.
     */
    public final long computeTotalSize() {
        Iterator it = this.junkGroups.values().iterator();
        long total = 0;
        while (it.hasNext()) {
            total += ((JunkGroup) it.next()).mSize;
        }
        return total;
    }

    /**
     * Starts three tasks in a row, each given a callback object built on this activity. Nothing
     * here fixes the order in which they finish, so completion is gated by the done flags.
     */
    public final void startScans() {
        if (!this.started) {
            this.started = true;
            timer.start();
            new ProcessScanTask(new JunkScanHandler(this)).execute(new Void[0]);
            new CacheScanTask(this, new ScanResultListener(this)).execute(new Void[0]);
            new JunkScanTask(new ScanProgressListener(this)).execute(new Void[0]);
        }
    }

    public final boolean isAccessibilityEnabled() {
        int accessibilityEnabled = 0;
        // Builds "<package>/com.drasator.shareall.cleanexpert.GlobalAccessService" using
        // File.separator, which is "/" on Android, to match the form of the entries in
        // enabled_accessibility_services.
        String service = getPackageName() + File.separator + GlobalAccessService.class.getName();
        try {
            // A missing setting leaves the value at 0, so the method returns false.
            accessibilityEnabled = Settings.Secure.getInt(getContentResolver(), "accessibility_enabled");
        } catch (Settings.SettingNotFoundException e) {
        }
        TextUtils.SimpleStringSplitter mStringColonSplitter = new TextUtils.SimpleStringSplitter(':');
        if (accessibilityEnabled == 1) {
            String settingValue = Settings.Secure.getString(getContentResolver(), "enabled_accessibility_services");
            if (settingValue != null) {
                mStringColonSplitter.setString(settingValue);
                // Entries are colon separated and compared case-insensitively; the first match
                // returns true.
                while (mStringColonSplitter.hasNext()) {
                    if (mStringColonSplitter.next().equalsIgnoreCase(service)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * These static accessors and setters give the helper classes access to this activity's fields;
     * each setter returns the value it stored.
     */
    public static boolean setAccessEnabled(JunkCleanActivity junkCleanActivity, boolean z) {
        junkCleanActivity.accessEnabled = z;
        return z;
    }

    public static JunkHeaderView getHeaderView(JunkCleanActivity junkCleanActivity) {
        return junkCleanActivity.headerView;
    }

    public static boolean isAccessibilityOn(JunkCleanActivity junkCleanActivity) {
        return junkCleanActivity.isAccessibilityEnabled();
    }

    public static Button getCleanButton(JunkCleanActivity junkCleanActivity) {
        return junkCleanActivity.cleanButton;
    }

    public static void startClean(JunkCleanActivity junkCleanActivity) {
        junkCleanActivity.clearAll();
    }

    public static void requestAccessibility(JunkCleanActivity junkCleanActivity) {
        junkCleanActivity.requestAccessibilityService();
    }

    public static BaseExpandableListAdapter getJunkAdapter(JunkCleanActivity junkCleanActivity) {
        return junkCleanActivity.mAdapter;
    }

    public static HashMap getJunkGroups(JunkCleanActivity junkCleanActivity) {
        return junkCleanActivity.junkGroups;
    }

    public static Handler getHandler(JunkCleanActivity junkCleanActivity) {
        return junkCleanActivity.handler;
    }

    public static ProgressDialog getProgressDialog(JunkCleanActivity junkCleanActivity) {
        return junkCleanActivity.progressDialog2;
    }

    public static String getTotalSizeText(JunkCleanActivity junkCleanActivity) {
        return junkCleanActivity.totalSizeText;
    }

    public static long getSelectedSizeFor(JunkCleanActivity junkCleanActivity) {
        return junkCleanActivity.computeTotalSize();
    }

    /**
     * Called as scan results arrive. It always refreshes the list, but it finishes the scan UI
     * only once scanFinished, cacheDone and logDone are all true.
     */
    public static void onCleanProgress(JunkCleanActivity junkCleanActivity) {
        junkCleanActivity.mAdapter.notifyDataSetChanged();
        if (junkCleanActivity.scanFinished && junkCleanActivity.cacheDone && junkCleanActivity.logDone) {
            junkCleanActivity.timer.cancel();
            // Clearing started lets startScans run again later.
            junkCleanActivity.started = false;
            junkCleanActivity.headerView.anim.cancel();
            // Animates the bar from its current progress to 100 over 500 ms.
            Animation mProgressAnimation = new ProgressAnimation(junkCleanActivity.headerView.loadingBar, (float) junkCleanActivity.headerView.loadingBar.getProgress(), 100.0f);
            mProgressAnimation.setDuration(500);
            junkCleanActivity.headerView.loadingBar.startAnimation(mProgressAnimation);
            Animation ltr1 = AnimationUtils.loadAnimation(junkCleanActivity, R.anim.ltr);
            junkCleanActivity.cleanLayout.setVisibility(View.VISIBLE);
            junkCleanActivity.cleanLayout.setAnimation(ltr1);
            // The header's size shows the sum of all group sizes; updateSelectedSize then
            // overwrites the message with the sum of checked items only.
            String sizeStr = AnalyticsHelper.formatShortFileSize(junkCleanActivity, junkCleanActivity.computeTotalSize());
            junkCleanActivity.headerView.mSize.setText(sizeStr);
            junkCleanActivity.headerView.progressMsg.setText(junkCleanActivity.getString(R.string.selected) + sizeStr);
            junkCleanActivity.headerView.progressMsg.setGravity(Gravity.CENTER);
            junkCleanActivity.cleanButton.setEnabled(true);
            junkCleanActivity.updateSelectedSize();
        }
    }

    public static void applyCleanResult(JunkCleanActivity junkCleanActivity) {
        junkCleanActivity.applyCleanResult();
    }

    public static void showHeaderProgress(JunkCleanActivity junkCleanActivity) {
        // The flag limits animateProgress(90) to the first call.
        if(!junkCleanActivity.headerProgressShown) {
            junkCleanActivity.headerView.animateProgress(90);
            junkCleanActivity.headerProgressShown = true;
        }
    }

    public static boolean setCacheDone(JunkCleanActivity junkCleanActivity, boolean z) {
        junkCleanActivity.cacheDone = z;
        return z;
    }

    public static boolean setProcessDone(JunkCleanActivity junkCleanActivity, boolean z) {
        junkCleanActivity.processDone = z;
        return z;
    }

    public static boolean setScanFinished(JunkCleanActivity junkCleanActivity, boolean z) {
        junkCleanActivity.scanFinished = z;
        return z;
    }

    public static boolean setListReady(JunkCleanActivity junkCleanActivity, boolean z) {
        junkCleanActivity.listReady = z;
        return z;
    }

    public static boolean setLogDone(JunkCleanActivity junkCleanActivity, boolean z) {
        junkCleanActivity.logDone = z;
        return z;
    }

    public final void clearAll() {
        // Shows an indeterminate, cancelable dialog and keeps it in progressDialog2, so
        // applyCleanResult can dismiss it.
        this.progressDialog2 = ProgressDialog.show(this, null, "Cleaning...", true, true);
        // The clean runs on its own thread, off the UI thread.
        new Thread(new JunkCleanTask(this)).start();
    }


    /**
     * Function stores the latest junksize
     */
    public void updateSelectedSize() {
        // Sums only checked, non-expandable items; for example, checked leaves of 2 MB and 5 MB
        // plus an unchecked 8 MB give 7 MB. The text is shown and also kept in totalSizeText for
        // getTotalSizeText.
        long junkSize = 0;
        for (JunkGroup parent : junkGroups.values()) {
            for (JunkItem item : parent.children) {
                // Only leaf nodes are included in the manipulation
                if (!item.isExpandable) {
                    if (item.isChecked) {
                        junkSize += item.mSize;
                    }
                }
            }
        }
        String sizeStr = AnalyticsHelper.formatShortFileSize(this, junkSize);
        this.headerView.progressMsg.setText(getString(R.string.selected) + sizeStr);
        totalSizeText = sizeStr;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
