/*
 * Turns the device into a hotspot receiver: it starts a Wi-Fi access point, waits for senders to
 * join, opens a client connection to a given sender IP, and shows the received file list in a
 * fragment. Before Android O the access point is switched on through WifiApManager in AsyncTasks;
 * from O onward a local-only hotspot is used and its name and key are shown as text and as a QR
 * code. Messages posted to the activity's Handler end in handleMessage, which fills collections
 * keyed by sender IP (deviceInfoMap, sessionMap, connectedIps) and builds the transfer fragment. A
 * two-minute timer starts when the hotspot is shown and is cancelled once a file list arrives.
 * Leaving goes through checkGpsEnabled, which first calls disableHotspot, and teardown ends in
 * releaseResources; the static helpers near the end let the listener and runnable classes read and
 * set the activity's fields.
 */
package com.app.share.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import analytics.util.AnalyticsHelper;
import app.backup.BackupPreferences;
import app.connect.DeviceConnection;
import app.connect.DeviceItem;
import app.connect.ReceivingThread;
import app.connect.ShareClient;
import app.share.handlers.BaseActivity;
import app.share.handlers.CancelTransferListener;
import app.share.core.handlers.DataDialogCloseListener;
import app.share.handlers.DataDialogToggleListener;
import app.share.handlers.DeviceScanListener;
import app.share.handlers.HotspotCallback;
import app.share.handlers.HotspotStopRunnable;
import app.share.handlers.ReceiverBackListener;
import app.share.handlers.ReceiverCancelListener;
import app.share.handlers.ReceiverDialogListener;
import app.share.handlers.ReceiverDismissClickListener;
import app.share.handlers.ReceiverExitListener;
import app.share.handlers.SenderTimeoutTimer;
import app.share.handlers.WifiApSetupRunnable;
import app.history.ReceiverShareFragment;
import app.share.listener.StatusListener;
import app.share.model.TransferFile;

import app.ads2.AdsHelper;
import app.promo2.AppSettings;
import app.log.AppLog;
import app.ads.AdManager;

import com.app.share.util.Prefs;
import com.app.share.util.Utils;
import com.app.share.util.WifiApManager;
import com.drasator.shareall.R;

import com.skyfishjy.library.RippleBackground;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.io.File;
import java.lang.ref.WeakReference;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ReceiverShareActivity extends BaseActivity implements StatusListener {

    public RippleBackground rippleView;
    public ImageView centerImage;
    public TextView statusText;
    public TextView profileNameText;
    public AlertDialog dataDialog;
    /**
     * Created lazily in showHotspotScreen and given to every DeviceConnection; requestClientList
     * does nothing while it is null, and releaseResources sets it back to null.
     */
    public Handler handler;
    public WifiApManager wifiApManager;
    /**
     * Null whenever no timeout is running; showHotspotCreated only starts a new one while this is
     * null, so repeated hotspot callbacks never stack timers.
     */
    public CountDownTimer timeoutTimer;

    /**
     * Connection of the sender whose file list is on screen, looked up from sessionMap by sender
     * IP in handleListTransfer; onBackPressed asks it whether it is disconnected.
     */
    public DeviceConnection session;
    public ReceiverShareFragment transferTask;

    /**
     * Keyed by sender IP; a later DEVICE_INFO from the same IP replaces the earlier entry.
     */
    public Map<String, DeviceItem> deviceInfoMap;
    public Set<String> connectedIps;
    public Map<String, DeviceConnection> sessionMap;

    public List<TransferFile> transferList;
    public View hotspotLayout;
    /**
     * While this is non-null, turnOnHotspotOreo returns at once, so the local-only hotspot is
     * requested at most once per reservation; showHotspotBarcode reads the SSID and key from it.
     */
    public WifiManager.LocalOnlyHotspotReservation reservation;
    /**
     * Set before the scan starts so only one client scan runs at a time; it can be cleared again
     * through setClientListRequested.
     */
    public boolean clientListRequested = false;
    /**
     * While true, showHotspotCreated starts no timeout and showRestartHotspotDialog does nothing.
     */
    public boolean hotspotRunning = false;
    public boolean deviceInfoReceived;
    public boolean hotspotFlag;

    /**
     * Forwards every message to the activity's synchronized handleMessage; it is built with the
     * no-argument Handler constructor, so it runs on the Looper of the thread that creates it, the
     * UI thread when created from onCreate or onRestart.
     */
    private static class ActivityHandler extends Handler {


        public ReceiverShareActivity activity;

        public ActivityHandler(ReceiverShareActivity activity) {
            this.activity = activity;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            activity.handleMessage(msg);
        }
    }

    /**
     * Posts WifiApSetupRunnable to the UI thread, so whatever thread calls this callback, the
     * setup runs where views may be touched.
     */
    @Override
    public void onFinish() {
        runOnUiThread(new WifiApSetupRunnable(this));
    }

    /**
     * This class runs on background thread
     */
    private static class HotspotStartTask extends AsyncTask {

        public final WeakReference<WifiApManager> wifiApRef;
        public final WeakReference<ReceiverShareActivity> activityRef;

        public HotspotStartTask(WifiApManager wifiApManager, ReceiverShareActivity activity) {
            this.wifiApRef = new WeakReference<>(wifiApManager);
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public Object doInBackground(Object[] args) {
            // Short-circuit: setWifiApEnabled is only called when isWiFiApExits reports support,
            // otherwise the result is false without touching the radio.
            return wifiApRef.get().isWiFiApExits() && wifiApRef.get().setWifiApEnabled(true);
        }

        @Override
        public void onPostExecute(Object result) {
            Boolean isSuccess = (Boolean) result;
            super.onPostExecute(isSuccess);
            if (isSuccess) {
                onHotspotCreated(activityRef.get(), "SHAREgo");
            } else {
                showHotspotFailure(activityRef.get());
            }
        }
    }

    /**
     * Every exit path (back press, up arrow, onStart2) comes here, so the hotspot is always being
     * stopped before the base class handling runs.
     */
    @Override
    public void checkGpsEnabled() {
        disableHotspot();
        super.checkGpsEnabled();
    }

    @Override
    public void onStart2() {
        checkGpsEnabled();
    }

    /**
     * Pre-O counterpart of HotspotStopRunnable: disables the access point on a pool thread, then
     * releases resources on the UI thread whatever the result was.
     */
    private static class HotspotStopTask extends AsyncTask {
        public final WeakReference<WifiApManager> wifiApRef;
        public final WeakReference<ReceiverShareActivity> activityRef;

        public HotspotStopTask(WifiApManager wifiApManager, ReceiverShareActivity activity) {
            this.wifiApRef = new WeakReference<>(wifiApManager);
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public Object doInBackground(Object[] args) {
            // The manager is taken from the execute arguments, not from the weak reference; a null
            // manager yields false instead of a call.
            WifiApManager manager = (WifiApManager) args[0];
            return manager != null && manager.setWifiApEnabled(false);
        }

        /**
         * Release resources
         */
        @Override
        public void onPostExecute(Object result) {
            super.onPostExecute((Boolean) result);
            onHotspotStopped(activityRef.get());
        }
    }

    /**
     * Loads the user's picture on a pool thread and puts it in the given ImageView;
     * connectToSender later reads that picture back as a BitmapDrawable.
     */
    private static class ImageLoadTask extends AsyncTask {

        public final WeakReference<ImageView> imageViewRef;

        public ImageLoadTask(ImageView imageView) {
            this.imageViewRef = new WeakReference<>(imageView);
        }

        @Override
        public Object doInBackground(Object[] args) {
            // The argument array is the Context[] passed in onCreate, so the cast to Context[]
            // holds and element 0 is the activity.
            return Utils.getUserImage(((Context[]) args)[0]);
        }

        @Override
        public void onPostExecute(Object object) {
            Bitmap bitmap = (Bitmap) object;
            super.onPostExecute(bitmap);
            imageViewRef.get().setImageBitmap(bitmap);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_receive_share);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.back_arrow_black));
        }
        rippleView = findViewById(R.id.rippleView_receiver);
        centerImage = findViewById(R.id.centerImage);
        statusText = findViewById(R.id.tv_text);
        profileNameText = findViewById(R.id.tv_profile_name);
        hotspotLayout = findViewById(R.id.rl_oreo_hotspot);

        // Started first so the avatar is loading while the hotspot or data dialog is being
        // prepared.
        new ImageLoadTask(centerImage).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Context[]{this});
        String userName = BackupPreferences.getInstance(this).getUserName();
        if (!TextUtils.isEmpty(userName)) {
            profileNameText.setText(userName);
        }

        // Choice of start path: on O and later the hotspot screen opens at once; earlier, a stored
        // TO_SHOW_DATA_DIALOG preference skips the dialog and only shows a toast if data is on;
        // with no connection the hotspot starts directly; otherwise the mobile-data dialog is
        // shown first and its buttons decide what follows.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            showHotspotScreen();
        } else if (Prefs.getBooleanPref(this, "TO_SHOW_DATA_DIALOG", false)) {
            showHotspotScreen();
            if (Utils.isInternetConnected(this)) {
                showToast("Please disable mobile data");
            }
        } else if (!Utils.isInternetConnected(this)) {
            showHotspotScreen();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_data, null, false);
            builder.setView(view);
            CheckBox doNotShowAgain = view.findViewById(R.id.cb_do_not_show_again);
            // attach listener to checkbox
            doNotShowAgain.setOnCheckedChangeListener(new DataDialogToggleListener(this));

            Button thatsNot = view.findViewById(R.id.btn_thats_ok);
            Button dialogClosedButton = view.findViewById(R.id.btn_close_data);

            thatsNot.setOnClickListener(new ReceiverDismissClickListener(this));
            dialogClosedButton.setOnClickListener(new DataDialogCloseListener(this));

            dataDialog = builder.create();
            // The dialog cannot be dismissed by back press or outside touch, so one of its
            // buttons, or onRestart finding the device offline, must close it.
            dataDialog.setCancelable(false);
            dataDialog.setCanceledOnTouchOutside(false);
            dataDialog.show();
        }
        Log.d("SoftwareUpdateActivity", "Test onCreate.." + AdsHelper.canShowAds(this) + "  " + AppSettings.isAnySubscribed(this)
                + "   " + AnalyticsHelper.enabled);
        // The banner is only shown when analytics is enabled, ads are allowed and no subscription
        // is active; the container may be missing from the layout, hence the null checks.
        if (AnalyticsHelper.enabled) {
            AdManager.getInstance();
            LinearLayout adsbanner = findViewById(R.id.adsbanner);
            if (AdsHelper.canShowAds(this) && adsbanner != null && !AppSettings.isAnySubscribed(this)) {
                adsbanner.setVisibility(View.VISIBLE);
                adsbanner.addView(getBannerAd());
            } else if (adsbanner != null) {
                adsbanner.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Cancels and forgets the timeout; calling it again with no timer is a no-op.
     */
    public final void cancelTimer() {
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
        }
        timeoutTimer = null;
    }

    /**
     * The hotspot is stopped after the base teardown, then every view, collection and connection
     * reference is dropped so nothing from this screen is held after destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        disableHotspot();
        statusText = null;
        profileNameText = null;
        centerImage = null;
        rippleView = null;
        dataDialog = null;
        handler = null;
        wifiApManager = null;
        timeoutTimer = null;
        session = null;
        transferTask = null;
        deviceInfoMap = null;
        connectedIps = null;
        sessionMap = null;
        transferList = null;
        hotspotLayout = null;
        Runtime.getRuntime().gc();
        System.gc();
    }

    /**
     * Clears the manager's memory and tears down both the server and client threads of the current
     * session before the references are dropped; after this requestClientList and the pre-O stop
     * path see null and do nothing further.
     */
    public final void releaseResources() {
        if (wifiApManager != null) {
            wifiApManager.clearMemory(this);
        }
        if (session != null) {
            if (session.serverThread != null) {
                session.serverThread.tearDown();
            }
            if (session.clientThread != null) {
                session.clientThread.tearDown();
            }
        }
        handler = null;
        wifiApManager = null;
        session = null;
    }

    /**
     * Disable hotspot
     */
    public void disableHotspot() {
        // Cancelled first so the timeout cannot fire while the hotspot is going down.
        if (timeoutTimer != null)
            timeoutTimer.cancel();
        timeoutTimer = null;
        if (statusText != null) {
            statusText.setText(getString(R.string.disabling_hotspot));
        }
        if (rippleView != null) {
            rippleView.stopRippleAnimation();
        }
        // On O and later the stop runs on the UI thread and resources are released right away;
        // before O releaseResources waits for HotspotStopTask's onPostExecute, because the
        // background step still needs wifiApManager.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            runOnUiThread(new HotspotStopRunnable(this));
            releaseResources();
        } else {
            // The arguments keep the manager and this activity reachable until the task finishes.
            new HotspotStopTask(wifiApManager, this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Object[]{wifiApManager, this});
        }
    }

    /**
     * Needs the views found in onCreate; it resets the screen to the radar state, hides the O
     * hotspot panel and starts the hotspot for the running platform version.
     */
    public final void showHotspotScreen() {
        if (handler == null) {
            handler = new ActivityHandler(this);
        }
        centerImage.setVisibility(View.VISIBLE);
        profileNameText.setVisibility(View.VISIBLE);
        rippleView.setVisibility(View.VISIBLE);
        hotspotLayout.setVisibility(View.GONE);
        rippleView.startRippleAnimation();
        // Placeholder text with the default hotspot name plus a closing parenthesis;
        // showHotspotCreated later rebuilds the same text with the real SSID.
        statusText.setText(getString(R.string.creating_hotspot) + "SHAREgo)");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On O and later, nothing is started here directly; the activity registers itself as
            // the permission callback instead.
            this.setPermissionCallback(this);
        } else {
            if (wifiApManager == null) {
                wifiApManager = new WifiApManager(this);
            }
            // The single empty-string argument is not read by doInBackground.
            new HotspotStartTask(wifiApManager, this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{""});
        }
    }

    /**
     * A null SSID falls back to the default name; e.g. SSID "AP1" gives the creating_hotspot text,
     * then "AP1)", then the hotspot_created text. It then starts the client scan and a 120000 ms
     * (two-minute) timeout whose tick interval equals the whole duration.
     */
    public final void showHotspotCreated(String str) {
        String s = str;
        if (str == null) {
            s = "SHAREgo";
        }
        if (statusText != null) {
            StringBuilder sb = new StringBuilder();
            sb.append(getString(R.string.creating_hotspot));
            sb.append(s);
            sb.append(")");
            statusText.setText(sb.toString());
            statusText.append(getString(R.string.hotspot_created));
        }

        requestClientList();
        if (!hotspotRunning && timeoutTimer == null) {
            timeoutTimer = new SenderTimeoutTimer(this, 120000L, 120000L);
            timeoutTimer.start();
        }
    }

    public final void appendHotspotFailure() {
        statusText.append(getString(R.string.hotspot_failure));
        rippleView.stopRippleAnimation();
    }

    /**
     * Static form of appendHotspotFailure for HotspotStartTask, which only holds the activity
     * through a weak reference.
     */
    public static void showHotspotFailure(ReceiverShareActivity activity) {
        activity.statusText.append(activity.getString(R.string.hotspot_failure));
        activity.rippleView.stopRippleAnimation();
    }

    /**
     * When no hotspot is running, the current one is stopped and the user is asked to restart it
     * through ReceiverDialogListener.
     */
    public static void showRestartHotspotDialog(ReceiverShareActivity activity) {
        if (!activity.hotspotRunning) {
            activity.disableHotspot();
            activity.showConfirmDialogResource(R.string.disable_hotspot, R.string.restart, new ReceiverDialogListener(activity));
        }
    }

    /**
     * Guards against a second request while a reservation exists and against a missing manager;
     * the callback is bound to the main Looper so HotspotCallback runs on the UI thread.
     */
    public final void turnOnHotspotOreo() {
        Log.d("ReceiverShareActivity", "Hello in turnOnHotspotOreo");
        if (reservation != null) {
            Log.d("ReceiverShareActivity", "Hello hot spot already created");
            return;
        }
        Log.d("ReceiverShareActivity", "Hello creating HotspotOreo");
        if (wifiApManager == null) {
            Log.e("ReceiverShareActivity", "Error in turnOnHotspotOreo");
            return;
        }
        wifiApManager.startLocalOnlyHotspot(
                new HotspotCallback(this),
                new Handler(Looper.getMainLooper()));
    }

    /**
     * Expects wifiApManager to be set whenever handler is non-null; the flag is set before the
     * call so a callback arriving during the scan cannot start a second one.
     */
    public final void requestClientList() {

        if (handler == null) {
            return;
        }
        if (clientListRequested) {
            return;
        }
        clientListRequested = true;
        wifiApManager.getClientList(true, new DeviceScanListener(this));
    }

    public final void disableHotspotOnUiThread() {
        runOnUiThread(new HotspotStopRunnable(this));
    }

    /**
     * Shows the failure, stops the hotspot on the UI thread and then stops tethering through the
     * manager.
     */
    public static void stopHotspotAndCleanup(ReceiverShareActivity activity) {
        activity.appendHotspotFailure();
        activity.disableHotspotOnUiThread();
        activity.wifiApManager.stopTethering();
    }

    /**
     * Dispatches the messages of the transfer threads by their TYPE.
     */
    public final synchronized void handleMessage(Message msg) {
        Log.d("ReceiverShareActivity", "Hello in handleMessage");
        Bundle data = msg.getData();
        if (data == null) return;

        String action = data.getString("TYPE");
        if (action == null) return;

        Log.d("ReceiverShareActivity", "Hello in handleMessage type = " + action);

        // The "pic" value is stored in extra and later becomes the fragment's peerAddress; the map
        // is created on the first DEVICE_INFO.
        if (action.equals("DEVICE_INFO")) {
            deviceInfoReceived = true;
            DeviceItem item = new DeviceItem();
            item.ip = data.getString("ip");
            data.getString("mac");
            item.name = data.getString("name");
            item.extra = data.getString("pic");
            Log.d("ReceiverShareActivity", "Hello handleMessage  DEVICE_INFO = " + item.name);
            if (deviceInfoMap == null)
                deviceInfoMap = new HashMap<>();
            deviceInfoMap.put(item.ip, item);

        } else if (action.equals("LIST_TRANSFER")) {
            handleListTransfer(data);
        } else if (action.equals("FILE_TRANSFER_PROGRESS")) {
            if (transferTask == null) {
                handleListTransfer(ReceivingThread.lastListBundle);
            }
            if (transferTask != null) {
                transferTask.onUpdateTransferList(data);
            }
        } else if (action.equals("FILE_TRANSFER_COMPLETE")) {
            if (transferTask != null) {
                transferTask.onFileTransferComplete(data);
            }
        } else if (action.equals("DEVICE_DISCONNECTED")) {

            if (transferTask != null) {
                transferTask.ready = true;
            }
            String ip = data.getString("ip");
            Log.d("ReceiverShareActivity", "Hello handleMessage DEVICE_DISCONNECTED " + ip);
            if (sessionMap != null)
                sessionMap.remove(ip);
            if (deviceInfoMap != null)
                deviceInfoMap.remove(ip);
            if (connectedIps != null)
                connectedIps.remove(ip);
        } else if (action.equals("ERROR")) {
            if (transferTask != null) {
                transferTask.ready = true;
            }
            disableHotspot();
            String errorMessage = data.getString("message");
            showConfirmDialog(errorMessage, getString(android.R.string.ok), new ReceiverExitListener(this));
        } else if (action.equals("FILE_TRANSFER_CANCELED")) {
            onTransferCanceled();
        } else if (action.equals("DEVICE_LOW_MEMORY")) {
            showConfirmDialogResource(R.string.low_memory, android.R.string.ok, new ReceiverBackListener(this));
        }
    }

    public List<TransferFile> getTransferList() {
        return transferList;
    }

    /**
     * The bundle's "pic" key holds the path of the file-list file and "ip" the sender; a
     * DEVICE_INFO for that IP must have arrived before, since its DeviceItem is used without a
     * check.
     */
    public final void handleListTransfer(Bundle data) {
        Log.e("ReceiverShareActivity", "Hello Error in onStartListTransfer");
        if (data == null) return;
        String picPath = data.getString("pic");
        String removeIp = data.getString("ip");
        // The path must be present, since it is wrapped in a File before anything else is checked.
        ArrayList<TransferFile> list = Utils.readTransferList(new File(picPath));
        Log.d("ReceiverShareActivity", "showTransferList");
        // Only with both maps present does the screen switch from the radar to the transfer
        // fragment; the timeout is cancelled here because a sender has now connected.
        if (sessionMap != null && deviceInfoMap != null) {
            session = sessionMap.get(removeIp);
            DeviceItem item = deviceInfoMap.get(removeIp);
            findViewById(R.id.rl_radar).setVisibility(View.GONE);
            findViewById(R.id.scroll_view).setVisibility(View.GONE);
            transferList = list;
            cancelTimer();
            rippleView.stopRippleAnimation();
            rippleView.setVisibility(View.GONE);
            transferTask = new ReceiverShareFragment();
            transferTask.peerName = item.name;
            transferTask.peerAddress = item.extra;
            replaceFragment(transferTask, false, R.id.fl_container);
        } else {
            Log.e("ReceiverShareActivity", "Error in showTransferList Objects should not be null here");
        }

    }

    /**
     * The name sent to the sender is the shown profile name, plus the marker "OREO" and the
     * hotspot SSID when showHotspotBarcode stored one in the tag; e.g. name "Phone" with tag "AP1"
     * gives "PhoneOREOAP1".
     */
    public final void connectToSender(String ip) {
        AppLog.e("ReceiverShareActivity", "Hello Error in callReceiverService " + ip);
        String name = this.profileNameText.getText().toString();
        String profileName = (String) profileNameText.getTag();
        if (!TextUtils.isEmpty(profileName))
            name = name + "OREO" + profileName;
        // A local session shadows the field; the field is only set later by handleListTransfer.
        DeviceConnection session = new DeviceConnection(handler);
        session.deviceName = name;
        // ImageLoadTask's setImageBitmap leaves a BitmapDrawable in centerImage, which this cast
        // relies on.
        session.avatar = ((BitmapDrawable) centerImage.getDrawable()).getBitmap();
        InetAddress groupOwnerAddress;
        try {
            groupOwnerAddress = InetAddress.getByName(ip);
            // Connects as a client to the sender's address on port 32988; an unresolvable address
            // only prints the stack trace, and the session is still stored without a client
            // thread.
            session.clientThread = new ShareClient(session, groupOwnerAddress, 32988);
            session.clientThread.startClient();
        } catch (UnknownHostException e) {
            e.printStackTrace();
        }

        if (sessionMap == null) {
            sessionMap = new HashMap<>();
        }
        sessionMap.put(ip, session);
    }

    /**
     * A cancel after the fragment marked the transfer complete shows nothing.
     */
    public void onTransferCanceled() {
        if (transferTask != null && !transferTask.completed) {
            showConfirmDialogResource(R.string.canceled_receiver_msg, android.R.string.ok, new ReceiverCancelListener(this));
        }
    }

    /**
     * The cancel prompt is shown only during an active transfer: fragment present, not completed,
     * not marked ready and the session still connected; any other case leaves through
     * checkGpsEnabled.
     */
    @Override
    public void onBackPressed() {
        if (transferTask != null && !transferTask.completed && !transferTask.ready && !session.isDisconnected()) {
            showDialogResources(R.string.cancel_transfer, R.string.yes, R.string.no, new CancelTransferListener(this));
        } else {
            checkGpsEnabled();
        }
    }

    /**
     * Encodes the text into a 400 by 400 matrix and writes it row by row, so pixel (x, y) lands at
     * index y * width + x; e.g. (3, 2) with width 400 is index 803. Exceptions other than
     * WriterException are wrapped so callers catch one type.
     */
    public final Bitmap generateQrCode(String msg) throws WriterException {

        BarcodeFormat format = BarcodeFormat.QR_CODE;
        int white = 0xFFFFFFFF;
        int black = 0xFF000000;

        BitMatrix bitMatrix;
        try {
            bitMatrix = new MultiFormatWriter().encode(msg, format, 400, 400, null);

        } catch (WriterException we) {
            throw we;
        } catch (Exception e) {
            throw new WriterException(e);
        }
        // Sizes come from the matrix rather than the requested 400, so the pixel array always
        // matches what the encoder returned.
        int width = bitMatrix.getWidth();
        int height = bitMatrix.getHeight();
        int[] ints = new int[width * height];
        for (int y = 0; y < height; y++) {
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                ints[offset + x] = bitMatrix.get(x, y) ? black : white;
            }
        }

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(ints, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * Requires a reservation; it shows the SSID and key as text and as a QR code with the content
     * "SSID:key" (e.g. "AP1:pw"), then hides the radar views and shows the O hotspot panel.
     */
    public static void showHotspotBarcode(ReceiverShareActivity activity) {
        WifiConfiguration wifiConfiguration = activity.reservation.getWifiConfiguration();
        String HotspotSSID = wifiConfiguration.SSID;
        String HotspotPass = wifiConfiguration.preSharedKey;
        // This also starts the client scan and the timeout, the same as on the pre-O path.
        activity.showHotspotCreated(HotspotSSID);
        Log.d("ReceiverShareActivity", "Hello in showHotSpotBarCode");

        ImageView barCode = activity.findViewById(R.id.iv_oreo_hotspot_barcode);
        ImageView centerImageOreo = activity.findViewById(R.id.centerImage_oreo);
        TextView profileNameOreo = activity.findViewById(R.id.tv_profile_name_oreo);
        TextView hotspotName = activity.findViewById(R.id.tv_hotspot_name);
        TextView hotspotPass = activity.findViewById(R.id.tv_hotspot_password);

        if (activity.profileNameText != null) {
            // The SSID stored as a tag is what connectToSender appends to the device name; the
            // view is hidden but its text is still read below.
            activity.profileNameText.setTag(HotspotSSID);
            activity.profileNameText.setVisibility(View.GONE);
        }
        if (activity.centerImage != null && activity.centerImage.getDrawable() != null) {
            centerImageOreo.setImageDrawable(activity.centerImage.getDrawable());
        }
        if (activity.profileNameText != null && activity.profileNameText.getText().toString() != null) {
            profileNameOreo.setText(activity.profileNameText.getText().toString());
        }

        hotspotName.setText("HotSpot : " + HotspotSSID);
        hotspotPass.setText("Password : " + HotspotPass);
        try {
            barCode.setImageBitmap(activity.generateQrCode(HotspotSSID + ":" + HotspotPass));
        } catch (WriterException e) {
            e.printStackTrace();
            // On an encoding failure the panel still shows the name and key as text, only without
            // a QR image.
            barCode.setImageBitmap(null);
        }

        if (activity.centerImage != null) {
            activity.centerImage.setVisibility(View.GONE);
        }
        if (activity.rippleView != null) {
            activity.rippleView.setVisibility(View.GONE);
        }
        if (activity.hotspotLayout != null) {
            activity.hotspotLayout.setVisibility(View.VISIBLE);
        }
        if (activity.rippleView != null) {
            activity.rippleView.stopRippleAnimation();
        }
    }

    /**
     * Static helpers through which the handler classes reach the activity's fields and methods;
     * each setter returns the value it stored.
     */
    public static void scanClients(ReceiverShareActivity activity) {
        activity.requestClientList();
    }

    public static WifiManager.LocalOnlyHotspotReservation getReservation(ReceiverShareActivity activity) {
        return activity.reservation;
    }

    public static boolean getHotspotFlag(ReceiverShareActivity activity) {
        return activity.hotspotFlag;
    }

    public static WifiApManager getWifiApManager(ReceiverShareActivity activity) {
        return activity.wifiApManager;
    }

    public static void startOreoHotspot(ReceiverShareActivity activity) {
        activity.turnOnHotspotOreo();
    }

    public static DeviceConnection getSession(ReceiverShareActivity activity) {
        return activity.session;
    }

    /**
     * Called from HotspotStopTask once the pre-O access point has been switched off.
     */
    public static void onHotspotStopped(ReceiverShareActivity activity) {
        activity.releaseResources();
    }

    public static AlertDialog getDataDialog(ReceiverShareActivity activity) {
        return activity.dataDialog;
    }

    public static void openHotspotScreen(ReceiverShareActivity activity) {
        activity.showHotspotScreen();
    }

    public static Handler getHandler(ReceiverShareActivity activity) {
        return activity.handler;
    }

    public static boolean isDeviceInfoReceived(ReceiverShareActivity activity) {
        return activity.deviceInfoReceived;
    }

    public static Set<String> getConnectedIps(ReceiverShareActivity activity) {
        return activity.connectedIps;
    }

    public static WifiManager.LocalOnlyHotspotReservation setReservation(ReceiverShareActivity activity,
            WifiManager.LocalOnlyHotspotReservation reservation) {
        activity.reservation = reservation;
        return reservation;
    }

    public static void startSenderConnection(ReceiverShareActivity activity, String ip) {
        activity.connectToSender(ip);
    }

    public static boolean setHotspotFlag(ReceiverShareActivity activity, boolean value) {
        activity.hotspotFlag = value;
        return value;
    }

    public static boolean setClientListRequested(ReceiverShareActivity activity, boolean value) {
        activity.clientListRequested = value;
        return value;
    }

    public static WifiApManager setWifiApManager(ReceiverShareActivity activity, WifiApManager manager) {
        activity.wifiApManager = manager;
        return manager;
    }

    public static void onHotspotCreated(ReceiverShareActivity activity, String ssid) {
        activity.showHotspotCreated(ssid);
    }

    public static void deliverMessage(ReceiverShareActivity activity, Message message) {
        activity.handleMessage(message);
    }

    public static Set<String> setConnectedIps(ReceiverShareActivity activity, Set<String> ips) {
        activity.connectedIps = ips;
        return ips;
    }

    /**
     * If the data dialog is still open and the device is now offline, it is closed and the hotspot
     * starts, the same as the offline branch in onCreate.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        if (dataDialog != null && dataDialog.isShowing() && !Utils.isInternetConnected(this)) {
            dataDialog.dismiss();
            showHotspotScreen();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Only logs the trim level after the base handling; nothing is released here.
        Log.e("ReceiverShareActivity", "Error in onTrimMemory " + level);
    }
}
