/*
 * Takes the files to send from a share intent or a "files_list" extra, builds TransferFile items
 * for them on a background thread, and only then scans for a receiver through HotspotConnector
 * while a radar view and a field of found devices are shown. Picking a device leads to
 * handleSendRequest, which sends the receiver a list bundle. Progress, completion, cancel and
 * error reports then arrive in handleMessage as bundles keyed by "TYPE". The first progress report
 * swaps the radar for the transfer list, and each completion sends the next file. The visibility
 * of transferLayout is shared state that marks a running transfer and blocks rescans, retries and
 * new send requests, and onDestroy writes the sent paths to history.
 */
package com.app.share.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.share.util.OreoDeviceStatus;
import com.app.share.util.Utils;
import com.app.share.views.RadarScanView;
import com.app.share.views.RandomTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.drasator.shareall.R;
import com.drasator.shareall.activity.SendActivity;

import app.share.handlers.DeviceItemClickListener;
import app.share.handlers.SenderDialogCloseListener;
import app.share.handlers.FileTransferCancelListener;
import app.share.handlers.OpenMainClickListener;
import app.share.handlers.SenderBackListener;
import app.share.handlers.RandomTextListener;
import app.share.handlers.SenderCountDownTimer;
import app.share.handlers.SenderConfirmListener;
import app.share.handlers.SenderFinishListener;
import app.share.handlers.SenderCloseListener;
import app.share.handlers.SetTextRunnable;
import app.share.handlers.UpdateRunnable;
import app.share.handlers.SenderDismissListener;
import app.share.handlers.WifiSettingsClickListener;
import app.share.handlers.BaseActivity;
import app.history.adapter.FileTransferAdapter;
import app.history.ScanCallbackAdapter;
import app.history.ScanDialogCallback;
import app.history.ScanOreoHotSpotFragment;
import app.share.listener.StatusListener;
import app.share.listener.SenderListener;
import app.share.model.TransferFile;
import app.share.wifi.HotspotConnector;
import app.filebrowser.util.FileUtils;
import app.connect.DeviceItem;
import analytics.util.AnalyticsHelper;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Passes itself to HotspotConnector as both constructor arguments and to setPermissionCallback as
 * a StatusListener, so scan, connection and permission events come back into the methods below.
 */
public class SenderDeviceActivity extends BaseActivity implements SenderListener, StatusListener {

    public static final String TAG = "SenderDeviceActivity";
    public HotspotConnector deviceScanner;
    public LinearLayout transferLayout;
    public RecyclerView recyclerView;
    public FileTransferAdapter fileAdapter;
    public RadarScanView radarScanView;
    public ProgressBar progressBar;
    public TextView transferredSizeText, totalSizeText;
    public ImageView centerImageView;
    public TextView profileNameText, tv_time;
    public Vibrator vibrator;
    /**
     * Reset to true by onSetContentView. It decides whether onDeviceRemoved vibrates.
     */
    public boolean vibrationEnabled = true;
    /**
     * Holds at most one timer. startCountdown creates one only while this is null, and
     * onDeviceRemoved cancels it and sets it back to null so a later countdown can start fresh.
     */
    public CountDownTimer countDownTimer;
    /**
     * Filled by prepareFiles, and the POSITION values in transfer bundles index into it. The first
     * item's lastModified holds the summed byte size of every item, not a timestamp.
     */
    public ArrayList<TransferFile> transferItems = new ArrayList<TransferFile>();
    /**
     * Set once the last completion report arrives and cleared by startDeviceScan. While set, it
     * suppresses the cancel dialog, the back-press confirmation and the countdown.
     */
    public boolean allFilesSent = false;
    public TextView statusText;
    /**
     * Turned on by startFileTransfer. startCountdown starts a timer only when this is true.
     */
    public boolean timeoutEnabled = false;
    /**
     * Created on the first completed file, with entries of the form "path:size". onDestroy saves
     * it to history and sets it to null, so it is saved at most once.
     */
    public List<String> transferredFiles;
    /**
     * The last cumulative byte count from a progress report, written to history in onDestroy.
     */
    public long totalTransferBytes;
    /**
     * Copied from the chosen DeviceItem's name and extra when the list bundle is sent, for the
     * history record.
     */
    public String remoteName, remoteAddress;
    public AlertDialog wifiErrorDialog;
    public ScanOreoHotSpotFragment connectDialogFragment;
    /**
     * Stays 0 until the first per-file progress report, so the elapsed time shown leaves out
     * scanning and connecting.
     */
    public long transferStartTime = 0L;
    public RandomTextView randomTextView;

    /**
     * thumbnailPath holds the full path, which is the "/app:..." form for app entries.
     */
    public void openFile(int position) {
        FileUtils.openFile(this, transferItems.get(position).thumbnailPath, null);
    }

    @Override
    public void checkGpsEnabled() {
        super.checkGpsEnabled();
    }

    @Override
    public void onStart2() {
        checkGpsEnabled();
    }

    /**
     * Uris that resolve to null or to a missing file are skipped. If every one is skipped, the
     * empty list makes startFileTransfer show the file-not-exist dialog.
     */
    public void handleSendMultipleIntent(Intent intent) {
        ArrayList<Uri> imageUris = intent
                .getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        if (imageUris == null || imageUris.size() == 0) {
            showFileNotExist();
            return;
        }

        ArrayList<File> filesList = new ArrayList<File>();
        for (Uri uri : imageUris) {
            File file = getFileFromUri(this, uri);
            if (file != null && file.exists()) {
                filesList.add(file);
            }
        }
        startFileTransfer(filesList);
    }

    /**
     * A single shared Uri is wrapped in a one-item list so both share paths go through
     * startFileTransfer.
     */
    public void handleSendIntent(Intent intent) {
        Uri contentUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
        if (contentUri == null) {
            showFileNotExist();
            return;
        }
        File file = getFileFromUri(this, contentUri);
        if (file != null && file.exists()) {
            ArrayList<File> filesList = new ArrayList<File>();
            filesList.add(file);
            startFileTransfer(filesList);
        } else {
            showFileNotExist();
        }
    }

    /**
     * Bundles without data or without a "TYPE" string are ignored. Every other branch picks its
     * work from that type.
     */
    @Override
    public void handleMessage(Message msg) {
        Bundle bundle = msg.getData();
        if (bundle == null) {
            return;
        }
        String type = bundle.getString("TYPE");
        if (type == null) {
            return;
        }
        if (type.equals("FILE_TRANSFER_PROGRESS")) {
            // The visibility check makes this setup run only on the first progress report, so the
            // adapter, layout manager and divider are not added again on later reports.
            if (transferLayout.getVisibility() != View.VISIBLE) {

                // Goes through onDeviceStatus, which dismisses the progress indicator and may
                // close the connect dialogs before the radar is hidden.
                onDeviceStatus(OreoDeviceStatus.CONNECTED);

                radarScanView.stopScan();
                transferLayout.setVisibility(View.VISIBLE);
                findViewById(R.id.rl_radar).setVisibility(View.GONE);

                fileAdapter = new FileTransferAdapter(this, transferItems, true, new DeviceItemClickListener(this));
                recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
                recyclerView.setAdapter(fileAdapter);

                if (transferItems.size() > 0) {
                    // The total comes from the first item's lastModified, where prepareFiles put
                    // the sum of all file sizes.
                    totalSizeText.setText(FileUtils.formatSize(transferItems.get(0).lastModified) + "\nTotal");
                }
            }

            // A negative POSITION updates only the overall bar and text. Only a position of 0 or
            // more touches a list row.
            int position = bundle.getInt("POSITION");
            Log.e(TAG, "Hello Error in onUpdateTransferList " + position);

            long bytes = bundle.getLong("FILE_PROGRESS");
            long totalTransferBytes = bundle.getLong("FILE_PROGRESS_TOTAL");

            String sizeTotalTxt = bundle
                    .getString("FILE_PROGRESS_TOTAL_TXT");

            String sizeTxt = bundle.getString("FILE_PROGRESS_TXT");

            this.totalTransferBytes = totalTransferBytes;
            int totalfraction = 100;

            // The zero check avoids a division by zero when the summed size is 0. In that case the
            // bar is set to 100.
            if (transferItems.get(0).lastModified != 0L) {
                totalfraction = (int) (totalTransferBytes / transferItems.get(0).lastModified);
            }

            progressBar.setProgress(totalfraction);
            transferredSizeText.setText(sizeTotalTxt);

            // if current file is sending
            if (position >= 0) {
                // The clock starts on the first per-file report and is never reset here, so it
                // measures the whole batch.
                if (transferStartTime == 0) {
                    transferStartTime = System.currentTimeMillis();
                }

                TransferFile item = transferItems.get(position);

                int subTotal = 100;
                // Same zero guard per file. A 0-byte file shows 100.
                if (item.fileSize != 0) {
                    subTotal = (int) (bytes / item.fileSize);
                }
                // A file with no name shows its formatted size in place of one.
                if (item.fileName == null) {
                    item.setFileName(FileUtils.formatSize(item.fileSize));
                }

                // filePath is reused as the row's display text, for example "1.2 MB / photo.jpg",
                // sent text first.
                item.filePath = sizeTxt + " / " + item.fileName;

                item.progressPercent = subTotal;

                // Row selection stays off while a transfer runs. The completion branch turns it
                // back on.
                fileAdapter.selectionEnabled = false;
                fileAdapter.notifyItemChanged(position);

                tv_time.setText(Utils.convertSecondsToHMmSs(System.currentTimeMillis() - transferStartTime));

            }
        } else if (type.equals("FILE_TRANSFER_COMPLETE")) {
            // file sent
            int currentPosition = bundle.getInt("POSITION", -1);
            Log.d(TAG, "Hello SenderDeviceActivity.onFileTransferComplete " + currentPosition);
            // A completion with a position marks that row done, scrolls ahead and records the file
            // for history. The default of -1 skips all of this.
            if (currentPosition > -1) {

                TransferFile currentFile = transferItems
                        .get(currentPosition);
                currentFile.selected = true;
                fileAdapter.notifyItemChanged(currentPosition);
                // Clamps the scroll target to the list end. With 3 items, finishing position 2
                // gives 3, which is set back to 2.
                int targetPosition = currentPosition + 1;

                if (targetPosition >= transferItems.size()) {
                    targetPosition = currentPosition;
                }
                recyclerView.smoothScrollToPosition(targetPosition);
                String path = currentFile.thumbnailPath;
                // History entries join path and size, for example "/sdcard/a.jpg" and 2048 give
                // "/sdcard/a.jpg:2048".
                path = path + ":" + currentFile.fileSize;

                if (transferredFiles == null) {
                    transferredFiles = new ArrayList<String>();
                }
                transferredFiles.add(path);
            }
            // Files go one at a time, each sent only after the previous one completes. A
            // completion without POSITION gives -1 + 1 = 0, which starts the first file.
            int nextPosition = currentPosition + 1;
            if (nextPosition < transferItems.size()) {
                // If the link is down, the user gets a toast and no further file is sent, so the
                // batch stops here.
                if (deviceScanner.isConnected()) {
                    // send another file
                    TransferFile item = transferItems
                            .get(nextPosition);

                    File file = new File(item.thumbnailPath);

                    Bundle nextBundle = new Bundle();
                    nextBundle.putString("TYPE", "FILE_TRANSFER");
                    nextBundle.putInt("POSITION", nextPosition);
                    // The next file is sent as a Serializable File built from thumbnailPath, with
                    // its list position so the reports that follow can point back to its row.
                    nextBundle.putSerializable("FILE_PATH", file);
                    if (deviceScanner.connection != null) {
                        deviceScanner.connection.sendBundle(nextBundle);
                    }
                } else {
                    showToast(getResources().getString(
                            R.string.device_disconnected));
                }
            } else {
                // transfer completed
                allFilesSent = true;
                if (fileAdapter != null) {
                    fileAdapter.selectionEnabled = true;
                    fileAdapter.notifyDataSetChanged();

                    // The count for the plural message comes from the adapter's file list, and is
                    // 0 when that list is null.
                    int total = fileAdapter.files != null ? fileAdapter.files.size() : 0;

                    AnalyticsHelper.logEvent(this, "AN_Send_SentSuccessOK");


                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);

                    String title = getResources().getQuantityString(R.plurals.send_success_message, total, total);
                    dialogBuilder.setMessage(title);

                    dialogBuilder.setPositiveButton(android.R.string.ok, new OpenMainClickListener(this));

                    Dialog dialog = dialogBuilder.create();
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                }
                // The scanner is stopped whether or not the adapter existed, so no new scan
                // follows a finished batch.
                stopScanning();
            }
            tv_time.setText(Utils.convertSecondsToHMmSs(System.currentTimeMillis() - transferStartTime));
        } else if (type.equals("FILE_TRANSFER_CANCELED")) {
            // A cancel report raises a dialog only during an unfinished transfer that is on
            // screen. A cancel after every file was sent is ignored.
            if (transferLayout != null
                    && transferLayout.getVisibility() == View.VISIBLE
                    && !allFilesSent) {
                showConfirmDialogResource(R.string.canceled_sender_msg,
                        android.R.string.ok, new SenderDialogCloseListener(this));
            }
        } else if (type.equals("DEVICE_LOW_MEMORY")) {
            showConfirmDialogResource(R.string.low_memory_sender,
                    android.R.string.ok, new SenderFinishListener(this));
        } else if (type.equals("ERROR")) {
            // Scanning stops before the error is shown. The bundle's "message" string is displayed
            // as is.
            stopScanning();
            showConfirmDialog(bundle.getString("message"), getString(android.R.string.ok), new SenderCloseListener(this));
        }
    }

    /**
     * Brings the search screen back: hides the keyboard, restarts the countdown if allowed and
     * redraws the device field.
     */
    public void resetSearchUi() {
        hideKeyboard();
        startCountdown();
        if (randomTextView != null) {
            randomTextView.show();
        }
    }

    /**
     * Set through setPendingScan. onResume clears it and runs checkPermissionsAndScan once.
     */
    public boolean pendingScan = false;

    /**
     * On Android 6.0 and later this only registers the permission callback and does not scan
     * directly. On older versions it scans at once.
     */
    public final void checkPermissionsAndScan() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setPermissionCallback((StatusListener) this);
        } else {
            startDeviceScan();
        }
    }

    /**
     * Does nothing while a transfer is on screen. The scanner is created once and reused, and its
     * stopped flag is cleared before each new scan.
     */
    public final void startDeviceScan() {
        if (transferLayout.getVisibility() == View.VISIBLE) {
            return;
        }

        allFilesSent = false;
        if (deviceScanner == null) {
            deviceScanner = new HotspotConnector(this, this);
        }
        deviceScanner.stopped = false;
        deviceScanner.startScan();
        // Fetches the user info off the main thread on the shared pool, alongside the scan started
        // above.
        new HotspotConnector.UserInfoTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new HotspotConnector[]{deviceScanner});
        radarScanView.start();
    }

    /**
     * The fragment and both of its dialogs are closed, with any exception only printed. The
     * reference is always cleared so later status events skip the dialog handling.
     */
    public void dismissDialogs() {
        try {
            if (connectDialogFragment != null && !connectDialogFragment.isDetached()) {
                connectDialogFragment.dismissAllowingStateLoss();
                if (connectDialogFragment.errorDialog != null) {
                    connectDialogFragment.errorDialog.dismiss();
                }
                if (connectDialogFragment.connectDialog != null) {
                    connectDialogFragment.connectDialog.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        connectDialogFragment = null;
    }

    @Override
    public void onFinish() {
        startDeviceScan();
    }

    public final void showFileNotExist() {
        showConfirmDialogResource(R.string.file_not_exist, R.string.retry, new SenderBackListener(this));
    }

    /**
     * Skips the timer after a finished batch unless the transfer layout is missing or hidden. It
     * starts only when a transfer was requested and no timer is running.
     */
    public final void startCountdown() {
        if (allFilesSent && (transferLayout == null || transferLayout.getVisibility() == View.VISIBLE)) {
            return;
        }
        if (timeoutEnabled && countDownTimer == null) {
            // Runs for 2 * 60 * 1000 = 120000 ms and ticks every 30000 ms.
            countDownTimer = new SenderCountDownTimer(this, 2 * 60 * 1000, 30 * 1000L);
            countDownTimer.start();
        }
    }

    /**
     * The retry button goes through SenderConfirmListener.
     */
    public final void showReceiverNotFound() {
        showConfirmDialogResource(R.string.receiver_device_not_found, R.string.retry, new SenderConfirmListener(this));
    }

    /**
     * Results are handed to the connect dialog fragment while it is open, and dropped otherwise.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e(TAG, "Error in onActivityResult");
        if (connectDialogFragment != null) {
            connectDialogFragment.handleScanResult(requestCode, resultCode, data);
        }
    }

    /**
     * Asks for confirmation only mid-transfer while still connected. In every other case the
     * activity simply finishes.
     */
    @Override
    public void onBackPressed() {
        Log.e(TAG, "Hello Error in onBackPressed");
        if (transferLayout != null
                && transferLayout.getVisibility() == View.VISIBLE
                && !allFilesSent && deviceScanner.isConnected()) {

            showDialogResources(R.string.cancel_transfer, R.string.yes,
                    android.R.string.no, new FileTransferCancelListener(this));
        } else {
            finish();
        }
    }


    /**
     * Subclasses of SendActivity keep their own action bar and skip file intake. Otherwise the
     * layout's toolbar is installed and the files are read from the intent.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onSetContentView();

        AppBarLayout appbar = (AppBarLayout) findViewById(R.id.appbar);

        ActionBar bar;

        Log.d(TAG, "Test onCreateOptionsMenu alex 03 actionbar=" + getSupportActionBar());

        if (this instanceof SendActivity) {
            bar = getSupportActionBar();
            if (bar != null) {
                bar.setDisplayHomeAsUpEnabled(true);
                if (!(this instanceof SendActivity)) {
                    bar.setTitle(getResources().getString(R.string.send));
                }
            }
        } else {
            appbar.setVisibility(View.VISIBLE);
            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            bar = getSupportActionBar();
            if (bar != null) {
                // The title is set as HTML so it appears in black on this toolbar.
                bar.setTitle(Html.fromHtml("<font color=\"black\">" +
                        getString(R.string.send) + "</font>"));
                bar.setHomeAsUpIndicator(getResources().getDrawable(R.drawable.back_arrow_black));
                bar.setDisplayHomeAsUpEnabled(true);
                bar.setDisplayShowHomeEnabled(true);
            }
        }

        // startFileTransfer only launches a background task, so the view fields bound below are
        // set before its result reaches startDeviceScan on the main thread.
        if (!(this instanceof SendActivity)) {

            Intent intent = getIntent();
            String action = intent.getAction();
            String type = intent.getType();
            String scheme = intent.getScheme();
            if (Intent.ACTION_SEND.equals(action) && type != null) {
                handleSendIntent(intent);
            } else if (Intent.ACTION_SEND_MULTIPLE.equals(action)
                    && type != null) {
                handleSendMultipleIntent(intent);
            } else {
                // Used when the intent is not a share action. A missing extra is null, which
                // startFileTransfer turns into the file-not-exist dialog.
                startFileTransfer((ArrayList<File>) getIntent().getSerializableExtra("files_list"));
            }
        }
        statusText = (TextView) findViewById(R.id.tv_text);
        centerImageView = (ImageView) findViewById(R.id.centerImage);
        profileNameText = (TextView) findViewById(R.id.tv_profile_name);
        tv_time = (TextView) findViewById(R.id.tv_time);
        radarScanView = (RadarScanView) findViewById(R.id.radar_view);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        progressBar = (ProgressBar) findViewById(R.id.progressBar2);
        transferredSizeText = (TextView) findViewById(R.id.tv_transfered_size);
        totalSizeText = (TextView) findViewById(R.id.tv_total_size);
        transferLayout = (LinearLayout) findViewById(R.id.ll_transfer_layout);

        // Taps on a device in this view go through RandomTextListener.
        randomTextView = (RandomTextView) findViewById(R.id.random_textview);
        randomTextView.setMode(1);

        randomTextView
                .setOnRippleViewClickListener(new RandomTextListener(this));
    }

    /**
     * An overridable hook for the layout. It also resets vibration to on.
     */
    public void onSetContentView() {
        vibrationEnabled = true;
        setContentView(R.layout.activity_search_device);
    }

    /**
     * Outside SendActivity the search item is hidden and the retry-scan item shown. The method
     * always returns true so the menu is displayed.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        Log.d(TAG, "Test onCreateOptionsMenu alex 00");
        // Inflate the menu; this adds items to the action bar if it is present.
        if (!(this instanceof SendActivity)) {
            Log.d(TAG, "Test onCreateOptionsMenu alex 01");
            getMenuInflater().inflate(R.menu.menu_search, menu);
            MenuItem searchItem = menu.findItem(R.id.search);
            searchItem.setVisible(false);
            MenuItem retryScan = menu.findItem(R.id.retry_scan);
            retryScan.setVisible(true);
        }

        return true;
    }

    /**
     * Stops and disconnects the scanner, then writes the history if at least one file completed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e(TAG, "Hello Error in onDestroy");
        if (deviceScanner != null) {
            deviceScanner.stopped = true;
            deviceScanner.clearConnection();

        }
        if (transferredFiles != null) {
            Utils.saveTransferHistory(this, true, remoteName, remoteAddress,
                    totalTransferBytes, transferredFiles);
            transferredFiles = null;
        }
    }

    /**
     * The home arrow behaves like the back button, so the cancel confirmation applies to it too.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (item.getItemId() == R.id.retry_scan) {
            // Retry is refused during a transfer, and the item is hidden so it cannot be pressed
            // again.
            if (transferLayout.getVisibility() == View.VISIBLE) {
                showToast("Sharing is In-Progress");
                item.setVisible(false);
                return true;
            }

            // The old scan and its dialogs are torn down before a fresh permission check and scan.
            stopScanning();
            checkPermissionsAndScan();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        Log.d(TAG, "Test onCreateOptionsMenu alex 02");

        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * A scan requested while the activity was away runs when it returns, and only once because the
     * flag is cleared first.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (pendingScan) {
            pendingScan = false;
            checkPermissionsAndScan();
        }
    }

    /**
     * The radar animates only while no transfer is on screen. onStop always stops it.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (transferLayout.getVisibility() != View.VISIBLE) {
            radarScanView.start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        radarScanView.stopScan();
    }

    /**
     * Status text may come from a background thread, so the update is posted to the UI thread.
     */
    @Override
    public void showStatus(String status) {
        runOnUiThread(new SetTextRunnable(this, status));
    }

    @Override
    public void onWifiDisabled() {
        runOnUiThread(new UpdateRunnable(this));
    }

    /**
     * Dismisses the progress indicator, stops the radar and the scanner, and closes the connect
     * dialogs. Any exception is swallowed so teardown never throws.
     */
    public final void stopScanning() {
        try {
            dismissProgress();
            radarScanView.stopScan();
            if (deviceScanner != null) {
                deviceScanner.stopped = true;
                deviceScanner.clearConnection();
            }
            dismissDialogs();
        } catch (Exception e) {

        }
    }

    /**
     * Reports scanning as blocked exactly while the transfer layout is visible.
     */
    @Override
    public boolean isScanBlocked() {
        return transferLayout.getVisibility() == View.VISIBLE;
    }

    /**
     * The name is set only when non-empty, while the image is always applied, even when it is
     * null.
     */
    @Override
    public void onConnected() {
        if (!TextUtils.isEmpty(deviceScanner.userName)) {
            profileNameText.setText(deviceScanner.userName);
        }
        centerImageView.setImageBitmap(deviceScanner.userImage);
    }

    /**
     * Returns the File instance from the Uri.
     */
    public final File getFileFromUri(Context context, Uri uri) {
        // "file" Uris map straight to their path. Any other Uri is queried for its "_data" column,
        // and only the first row is read.
        if ("file".equals(uri.getScheme())) {
            return outsideAppData(context, new File(uri.getPath()));
        } else {
            final String column = "_data";
            Cursor cursor = context.getContentResolver().query(uri, null,
                    null, null, null);
            // Returns null when the query gives no cursor, the column is missing, or the path is
            // empty. Callers treat null as a file that does not exist.
            if (cursor == null) {
                return null;
            }

            String path = null;
            if (cursor.moveToNext()) {
                try {
                    int column_index = cursor.getColumnIndexOrThrow(column);
                    path = cursor.getString(column_index);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            cursor.close();

            if (!TextUtils.isEmpty(path)) {
                return outsideAppData(context, new File(path));
            }
        }
        return null;
    }

    /**
     * Returns the file, or null when it lies inside this app's own data directory.
     */
    private static File outsideAppData(Context context, File file) {
        try {
            // Canonical paths resolve ".." and symbolic links before comparing. The separator
            // check keeps a sibling such as "/data/x2" from matching the data directory "/data/x",
            // while the directory itself and anything under it return null.
            String dataDir = new File(context.getApplicationInfo().dataDir).getCanonicalPath();
            String filePath = file.getCanonicalPath();
            if (filePath.equals(dataDir) || filePath.startsWith(dataDir + File.separator)) {
                return null;
            }
            return file;
        } catch (IOException e) {
            // A path that cannot be resolved is treated as unusable and returns null.
            return null;
        }
    }

    /**
     * A found device is routed directly into a send request.
     */
    @Override
    public void onDeviceFound(DeviceItem device) {
        handleSendRequest(device);

    }

    /**
     * Ignored while a transfer is on screen. Flagged devices open the hotspot connect dialog.
     * Others with an IP, over a live connection, are sent the file list. A device with neither
     * does nothing.
     */
    public final void handleSendRequest(DeviceItem item) {
        dismissProgress();
        if (transferLayout.getVisibility() == View.VISIBLE) {
            return;
        }

        if (item.flagged) {
            String name = item.name;
            ScanOreoHotSpotFragment fragment = new ScanOreoHotSpotFragment();
            Bundle arguments = new Bundle();
            // The device name is passed to the fragment under the "param1" argument key.
            arguments.putString("param1", name);
            fragment.setArguments(arguments);
            connectDialogFragment = fragment;
            connectDialogFragment.show(getSupportFragmentManager(), ScanOreoHotSpotFragment.class.getName());
        } else if (item.ip != null) {

            if (deviceScanner.isConnected()) {
                // The list is written to "transferList.txt". If writing fails, the request ends
                // silently with nothing sent and no remote recorded.
                File transferList = Utils.saveTransferList(transferItems, "transferList.txt");

                if (transferList == null) {
                    return;
                }

                Bundle transferListBundle = new Bundle();
                transferListBundle.putString("TYPE", "LIST_TRANSFER");
                // The sender's name is whatever the profile label currently shows.
                transferListBundle.putString("name", profileNameText.getText().toString());
                transferListBundle.putSerializable("FILE_PATH", transferList);
                if (deviceScanner.connection != null) {
                    deviceScanner.connection.sendBundle(transferListBundle);
                }

                remoteName = item.name;
                remoteAddress = item.extra;

                showToast("Sharing Started");

            } else {
                showToast(getResources().getString(
                        R.string.device_disconnected));
            }
        }
    }

    /**
     * Always dismisses the progress indicator. Dialog handling happens only while a connect
     * fragment is open.
     */
    @Override
    public void onDeviceStatus(OreoDeviceStatus status) {
        dismissProgress();
        Log.d(TAG, "Hello dismissScanOreoFragment " + status);
        if (connectDialogFragment != null) {
            // ordinal 1 closes the dialogs, 2 and 3 report a lost or failed connection
            switch (status.ordinal()) {
                case 1: {
                    dismissDialogs();
                    break;
                }
                case 2: {
                    // Each dialog is created only while its slot is empty, so repeated status
                    // events do not stack dialogs. A disconnect also closes an open error dialog
                    // first.
                    if (connectDialogFragment.connectDialog == null) {
                        String msg = "Device got disconnected";
                        if (connectDialogFragment.errorDialog != null) {
                            connectDialogFragment.errorDialog.dismiss();
                        }
                        connectDialogFragment.connectDialog = connectDialogFragment.senderActivity.showConfirmDialog(msg, "Ok", new ScanDialogCallback(connectDialogFragment));
                    }
                    break;
                }
                case 3: {
                    if (connectDialogFragment.errorDialog == null) {
                        String msg = "Unable to connect";
                        connectDialogFragment.errorDialog = connectDialogFragment.senderActivity.showConfirmDialog(msg, "Retry", new ScanCallbackAdapter(connectDialogFragment));
                    }
                    break;
                }
                default: {
                    break;
                }
            }
        }
    }

    /**
     * A non-null device is added to the field with a 100 ms vibration, and the countdown is
     * cancelled. A null device clears the field and restarts the countdown.
     */
    @Override
    public void onDeviceRemoved(DeviceItem device) {
        if (device != null) {
            randomTextView.addKeyWord(device);
            randomTextView.show();
            if (vibrator == null) {
                vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            }
            if (vibrationEnabled) {
                // Android 8.0 and later need a VibrationEffect. Older versions use the plain
                // duration call.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
                } else {
                    vibrator.vibrate(100);
                }
            }
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            countDownTimer = null;
        } else {
            randomTextView.clear();
            randomTextView.show();
            startCountdown();
        }
    }

    /**
     * Shows progress while connecting to the given hotspot. onDeviceStatus, handleSendRequest or
     * stopScanning dismisses it later.
     */
    public void sendToDevice(String device, String bssid) {
        showProgress();
        deviceScanner.connectToHotspot(device, bssid);

    }


    /**
     * Holds the activity only through a weak reference, so a pending preparation does not keep a
     * closed activity alive.
     */
    private static class PrepareTransferTask extends AsyncTask {

        public final java.lang.ref.WeakReference<SenderDeviceActivity> activityRef;
        public final ArrayList<File> files;

        public PrepareTransferTask(WeakReference<SenderDeviceActivity> activityWeakReference, ArrayList<File> files) {
            this.activityRef = activityWeakReference;
            this.files = files;
        }

        @Override
        public Object doInBackground(Object[] params) {
            // Runs prepareFiles on a pool thread, and that call adds to transferItems.
            return accessPrepareFiles(activityRef.get(), files);
        }

        @Override
        public void onPostExecute(Object result) {

            super.onPostExecute(result);

            // false means no given file still exists. The scan for a receiver starts only once the
            // list is ready, so a receiver is never sent an empty list.
            if(!(Boolean)result)

            {
                accessShowFileNotExist(activityRef.get());
            } else {
                accessCheckPermissionsAndScan(activityRef.get());
            }
        }
    }

    /**
     * Turns on the countdown timeout before checking the list. An empty or null list shows the
     * file-not-exist dialog and starts nothing. The "" argument is not read by the task.
     */
    public void startFileTransfer(ArrayList<File> files) {
        timeoutEnabled = true;
        if (files == null || files.size() == 0) {
            showFileNotExist();
        } else {
            new PrepareTransferTask(new WeakReference<SenderDeviceActivity>(this), files).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{""});
        }
    }

    /**
     * Builds the transfer list from the given files and stores the total size on the first item.
     */
    public final boolean prepareFiles(ArrayList<File> files) {
        // Each entry gets a path, a checksum string and a media type. Missing files are dropped,
        // and the sizes of the rest are summed into the first item.
        long totalSize = 0;
        for (File file : files) {

            Log.d(TAG, "Hello doInBackgroundTransferList exists = " + file.exists() + "  " + file.getAbsolutePath());

            TransferFile item = new TransferFile();
            // thumbnailPath keeps the whole original path. An "app:" entry becomes "/app:...",
            // which is what the sending thread and the history look for, whatever the working
            // directory.
            item.thumbnailPath = file.toString().startsWith("app:") ? File.separator + file : file.getAbsolutePath();
            if (file.toString().startsWith("app:")) {
                // Entries of the form "app:A:B:C" are split on ":". Part A becomes the checksum, B
                // the file that is sized, and C the package name.
                String s[] = file.toString().split(":");
                item.checksum = s[1];
                file = new File(s[2]);
                item.packageName = s[3];

            } else {

                // Ordinary files use their own name as the checksum.
                item.checksum = file.getName();
            }
            // Only files that exist are listed and counted in the total, so a missing file neither
            // appears nor inflates the size.
            if (file.exists()) {
                item.isCanceled = false;
                item.fileSize = file.length();
                item.progressPercent = 0;
                item.selected = false;
                item.filePath = null;
                item.mediaType = FileUtils.getMediaType(file);
                transferItems.add(item);
                totalSize += item.fileSize;
            }
        }


        // Returns false when no file survived, which leads onPostExecute to the file-not-exist
        // dialog.
        if (transferItems.size() == 0) {
            return false;
        }
        transferItems.get(0).lastModified = totalSize;
        return true;
    }

    /**
     * Static pass-throughs that reach the activity's methods and fields from a plain activity
     * reference.
     */
    public static void accessHandleSendRequest(SenderDeviceActivity activity, DeviceItem item) {
        activity.handleSendRequest(item);
    }

    public static boolean accessPrepareFiles(SenderDeviceActivity activity, ArrayList files) {
        return activity.prepareFiles(files);
    }

    public static void accessShowFileNotExist(SenderDeviceActivity activity) {
        activity.showFileNotExist();
    }

    public static void accessShowReceiverNotFound(SenderDeviceActivity activity) {
        activity.showReceiverNotFound();
    }

    public static void accessStopScanning(SenderDeviceActivity activity) {
        activity.stopScanning();
    }

    public static void accessCheckPermissionsAndScan(SenderDeviceActivity activity) {
        activity.checkPermissionsAndScan();
    }

    public static TextView getStatusText(SenderDeviceActivity activity) {
        return activity.statusText;
    }

    /**
     * Stops the radar, then shows the Wi-Fi dialog only if none is already stored. The dialog
     * cannot be cancelled, so the user must pick enable or cancel.
     */
    public static void showWifiEnableDialog(SenderDeviceActivity activity) {

        activity.radarScanView.stopScan();

        if (activity.wifiErrorDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(activity.getResources().getString(R.string.wifi_enable_error_title));
            builder.setMessage(activity.getResources().getString(R.string.wifi_enable_error_msg));
            builder.setPositiveButton(R.string.wifi_enable, new WifiSettingsClickListener(activity));
            builder.setNegativeButton(R.string.action_cancel, null);
            // The stored dialog is not cleared here. setWifiErrorDialog is the way to reset it so
            // a later call can show the dialog again.
            builder.setOnDismissListener(new SenderDismissListener(activity));
            activity.wifiErrorDialog = builder.create();
            activity.wifiErrorDialog.setCanceledOnTouchOutside(false);
            activity.wifiErrorDialog.setCancelable(false);
            activity.wifiErrorDialog.show();
        }
    }

    /**
     * Returns the dialog it stored, so the call can be used as a value.
     */
    public static AlertDialog setWifiErrorDialog(SenderDeviceActivity activity, AlertDialog dialog){
        activity.wifiErrorDialog = dialog;
        return dialog;
    }

    public static LinearLayout getTransferLayout(SenderDeviceActivity activity){
        return activity.transferLayout;
    }

    /**
     * Returns the value it stored. onResume acts on it.
     */
    public static boolean setPendingScan(SenderDeviceActivity activity, boolean pending){
        activity.pendingScan = pending;
        return pending;
    }
}
