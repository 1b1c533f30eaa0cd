/*
 * Runs the sender side of joining a hotspot. A background scan is requested, each scan-results
 * broadcast starts a join attempt, and the join result, the network callback and Wi-Fi state
 * broadcasts then decide whether to verify, rescan or give up. When verification returns a valid
 * IP address, a DeviceConnection is built around a MessageHandler and its server is started.
 * Messages from it come back through handleMessage and go on to the SenderListener. The
 * isConnecting and isConnected flags stop new scans and join attempts while one is pending or
 * done, and clearConnection undoes all of this.
 */
package app.share.wifi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.widget.Toast;

import app.backup.BackupPreferences;
import app.connect.DeviceConnection;
import app.connect.DeviceItem;
import app.share.handlers.BaseActivity;
import app.share.listener.SenderListener;

import com.app.share.util.OreoDeviceStatus;
import com.app.share.util.Prefs;
import com.app.share.util.Utils;
import com.app.share.util.WifiApManager;

import app.log.AppLog;

import java.lang.ref.WeakReference;

public class HotspotConnector {

    /**
     * Set true only in HotspotCheckTask once a valid IP is found and the server is started. While
     * true, startScan, connectToHotspot and verifyHotspotConnection return at once.
     */
    public boolean isConnected = false;
    /**
     * True from the start of a join or verification until its result is handled. While true,
     * startScan does nothing and onConnectionFailed skips its rescan.
     */
    public boolean isConnecting = false;

    public final BaseActivity mActivity;
    public final SenderListener listener;

    /**
     * Null means not registered. The unregister code checks this, and connectToHotspot registers a
     * receiver only when the field is null.
     */
    public BroadcastReceiver wifiStateReceiver;
    public ScanResultReceiver scanReceiver;

    /**
     * Registered through wifiManager in connectToHotspot and handed by ConnectTask to both connect
     * calls. clearConnection unregisters it and sets it back to null.
     */
    public HotspotNetworkCallback networkCallback;
    /**
     * Created on demand by ScanTask. Many handlers return early when it is null, so results that
     * arrive after clearConnection has nulled it are ignored.
     */
    public WifiApManager wifiManager;
    public DeviceConnection connection;

    public MessageHandler messageHandler;
    public DeviceItem pendingDevice;
    /**
     * Hotspot entry recorded by handleConnectResult. Its maxRetries counts failed joins down until
     * the entry is dropped.
     */
    public DeviceItem hotspotDevice;

    /**
     * Status text that resetConnectionState replaces and later steps append lines to. It is shown
     * through updateStatus.
     */
    public String statusText;
    /**
     * When true, startScan returns without scanning.
     */
    public boolean stopped;

    /**
     * Filled by UserInfoTask off the main thread and copied into the new DeviceConnection when
     * verification succeeds.
     */
    public Bitmap userImage;
    public String userName;

    public HotspotConnector(BaseActivity activity, SenderListener listener) {
        mActivity = activity;
        this.listener = listener;
    }


    /**
     * Tears down in order: reset flags and status, stop both connection threads, disconnect Wi-Fi
     * and drop the network callback, unregister both receivers, then null the references. Because
     * wifiManager becomes null, callbacks still in flight return early.
     */
    public final void clearConnection() {
        resetConnectionState();

        if (connection != null) {
            if (connection.serverThread != null) {
                connection.serverThread.tearDown();
            }

            if (connection.clientThread != null) {
                connection.clientThread.tearDown();
            }
        }
        Log.d("SenderService","Hello clearConnection");
        if (wifiManager != null) {
            wifiManager.disConnect();
            wifiManager.clearMemory();
            wifiManager.unRegisterNetworkCallBack(networkCallback);
            networkCallback = null;
        }

        Log.e("SenderService","Hello Error in unRegisterWifiStateReceiver");
        if (wifiStateReceiver != null) {
            // unregisterReceiver throws when the receiver is not registered. The exception is
            // caught so the rest of the teardown still runs.
            try {
                mActivity.unregisterReceiver(wifiStateReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
            wifiStateReceiver = null;
        }

        unregisterScanReceiver();
        wifiManager = null;
        connection = null;
        pendingDevice = null;
        isConnected = false;
        isConnecting = false;
        if (listener != null) {
            // A null device is passed here, as handleConnectResult also does when retries run out.
            listener.onDeviceRemoved(null);
        }
    }

    /**
     * Starts HotspotCheckTask unless already connected; its onPostExecute either builds the
     * connection or rescans. isConnecting is set first so startScan stays idle while the check
     * runs.
     */
    public final void verifyHotspotConnection() {
        AppLog.e("SenderService", "Error in obtainIPAddress isConntected = " + isConnected);
        if (isConnected) return;

        isConnecting = true;
        // doInBackground casts the params to HotspotConnector[]
        new HotspotCheckTask(new WeakReference<>(this))
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new HotspotConnector[]{this});
    }


    /**
     * Replaces the status text, dropping earlier lines; callers append to it afterwards.
     */
    public void resetConnectionState() {
        isConnecting = false;
        isConnected = false;
        statusText = "Connecting to HotSpot(SHAREgo)...";
        updateStatus();
    }

    public final void updateStatus() {
        if (listener != null) {
            listener.showStatus(statusText);
        }
    }

    /**
     * System network callback registered in connectToHotspot. On an available network it reads the
     * current SSID: an app hotspot type leads to verification, any other SSID to
     * onConnectionFailed. onUnavailable also fails. The other overrides only log.
     */
    private static class HotspotNetworkCallback extends ConnectivityManager.NetworkCallback {
        public final HotspotConnector owner;

        public HotspotNetworkCallback(HotspotConnector owner) {
            this.owner = owner;
        }

        @Override
        public void onAvailable(Network network) {
            super.onAvailable(network);
            // Callbacks that arrive after connecting, or after clearConnection has nulled
            // wifiManager, are ignored.
            if (owner.isConnected) return;
            if (owner.wifiManager == null) return;
            AppLog.e("NetworkCallback","Hello Error in onAvailable ");

            String ssid = owner.wifiManager.getConnectionInfo().getSSID();

            if (owner.wifiManager.isAppsHotSpotType(ssid)) {
                owner.verifyHotspotConnection();
            } else {
                onConnectionFailed();
            }
        }

        @Override
        public void onBlockedStatusChanged(Network network, boolean blocked) {
            super.onBlockedStatusChanged(network, blocked);
            AppLog.e("NetworkCallback","Hello Error in onBlockedStatusChanged ");
        }

        @Override
        public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
            super.onCapabilitiesChanged(network, networkCapabilities);
            AppLog.e("NetworkCallback","Hello Error in onCapabilitiesChanged " + networkCapabilities.toString());
        }

        /**
         * Rescans only when no attempt is in progress, but reports UNABLE_TO_CONNECT to the
         * listener in both cases.
         */
        public final void onConnectionFailed() {
            if (!owner.isConnecting) {
                owner.resetConnectionState();
                owner.startScan();
            }
            if (owner.listener != null) {
                owner.listener.onDeviceStatus(OreoDeviceStatus.UNABLE_TO_CONNECT);
            }
        }

        @Override
        public void onLinkPropertiesChanged(Network network, LinkProperties linkProperties) {
            super.onLinkPropertiesChanged(network, linkProperties);
            AppLog.e("NetworkCallback","Hello Error in onLinkPropertiesChanged " + linkProperties.toString());
        }

        @Override
        public void onLosing(Network network, int maxMsToLive) {
            super.onLosing(network, maxMsToLive);
            AppLog.e("NetworkCallback","Hello Error in onLosing ");
        }

        @Override
        public void onLost(Network network) {
            super.onLost(network);
            AppLog.e("NetworkCallback","Hello Error in onLost " + network.toString());
        }

        @Override
        public void onUnavailable() {
            super.onUnavailable();
            AppLog.e("NetworkCallback","Hello Error in onUnavailable ");
            onConnectionFailed();
        }

    }


    /**
     * Does nothing when no receiver is held, so repeated calls are harmless. Clearing the field
     * lets ScanTask register a fresh receiver next time.
     */
    public final void unregisterScanReceiver() {
        Log.d("SenderService","Hello Error in unRegisterWifiScanReceiver ");
        if (scanReceiver == null) return;

        try {
            mActivity.unregisterReceiver(scanReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }

        scanReceiver = null;
    }

    /**
     * Runs on the main thread with ConnectTask's result. Null means the join failed: scanning
     * resumes and hotspotDevice loses one retry. Text with a colon ends scanning. Any other text
     * is taken as an SSID: a matching hotspot is recorded or renamed and scanning goes on,
     * otherwise scanning stops.
     */
    public final void handleConnectResult(String result) {
        AppLog.e("SenderService","Hello Error in onPostConnectToWifi " + result);
        if (wifiManager == null) return;

        if (result == null) {
            isConnecting = false;
            statusText += "\nScanning HotSpot...";
            startScan();
            if (hotspotDevice != null) {
                // Example: with maxRetries at 1 a failure brings it to 0, so the entry is cleared
                // and DISCONNECTED is reported.
                hotspotDevice.maxRetries--;
                if (hotspotDevice.maxRetries <= 0) {
                    hotspotDevice = null;
                    listener.onDeviceRemoved(null);
                    listener.onDeviceStatus(OreoDeviceStatus.DISCONNECTED);
                }
            }
        } else {
            String[] parts = result.split(":");
            // Example: "net:1" splits into two parts, so the scan receiver is dropped and
            // isConnecting keeps its value. "net:" gives one part, because split drops trailing
            // empty strings.
            if (parts.length > 1) {
                unregisterScanReceiver();
                return;
            }

            isConnecting = false;
            String ssid = parts[0];
            if (wifiManager.isOreoHotSpot(ssid)) {
                if (hotspotDevice == null) {
                    hotspotDevice = new DeviceItem();
                    hotspotDevice.name = ssid;
                    hotspotDevice.flagged = true;
                    listener.onDeviceRemoved(hotspotDevice);
                } else {
                    // A fresh sighting restores the retry count to 5.
                    hotspotDevice.maxRetries = 5;
                    if (!hotspotDevice.name.equals(ssid)) {
                        hotspotDevice.name = ssid;
                        listener.onDeviceRemoved(hotspotDevice);
                    }
                }
                startScan();
            } else {
                unregisterScanReceiver();
            }
        }
    }


    /**
     * Routes messages from the DeviceConnection. DEVICE_DISCONNECTED tears down and rescans unless
     * the listener blocks scanning. DEVICE_INFO builds pendingDevice and reports it as found or
     * removed, depending on isOreoHotSpot of the full name. Every other type, DEVICE_DISCONNECTED
     * included, is also forwarded to the listener.
     */
    public final void handleMessage(Message msg) {
        Bundle bundle = msg.getData();
        if (bundle == null) return;

        String type = bundle.getString("TYPE");
        if (type == null) return;

        if (type.equals("DEVICE_DISCONNECTED")) {
            if (listener != null) {
                if (listener.isScanBlocked()) {
                    return;
                }
            }

            Log.d("SenderService","Hello handleMessage DEVICE_DISCONNECTED " + bundle.getString("ip"));
            clearConnection();
            startScan();
        }
        if (type.equals("DEVICE_INFO")) {
            // The device name precedes the "OREO" marker in the full name
            String fullName = bundle.getString("name");
            // Example: "PhoneOREOx" gives "Phone"; a name without the marker is kept whole.
            String name = fullName.split("OREO")[0];

            AppLog.e("SenderService","Hello Error in handleMessage DEVICE_INFO " + fullName);

            pendingDevice = new DeviceItem();
            pendingDevice.ip = bundle.getString("ip");
            pendingDevice.onMessage(bundle.getString("mac"));
            pendingDevice.name = name;
            pendingDevice.extra = bundle.getString("pic");
            try {
                if (listener != null && wifiManager != null) {
                    if (wifiManager.isOreoHotSpot(fullName)) {
                        listener.onDeviceFound(pendingDevice);
                    } else {
                        listener.onDeviceRemoved(pendingDevice);
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        } else {
            if (listener != null) {
                listener.handleMessage(msg);
            }
        }
    }

    /**
     * Background IP check started by verifyHotspotConnection. doInBackground reads the connector
     * from the params array, while onPostExecute uses the weak reference. An empty or non-IP
     * result resets and rescans, and reports UNABLE_TO_CONNECT when a hotspot entry exists. A
     * valid IP marks the connector connected and builds the handler and connection on the main
     * thread. The MessageHandler is therefore bound to that thread.
     */
    private static class HotspotCheckTask extends AsyncTask {
        public final WeakReference<HotspotConnector> ownerRef;
        public HotspotCheckTask(WeakReference<HotspotConnector> ownerRef) {
            this.ownerRef = ownerRef;
        }

        @Override
        public Object doInBackground(Object[] args) {
            HotspotConnector connector = ((HotspotConnector[])args)[0];
            return Utils.isConnectedToHotSpot(connector.mActivity,connector.wifiManager);
        }

        @Override
        public void onPostExecute(Object result) {
            String ip = (String) result;
            super.onPostExecute(ip);
            HotspotConnector connector = ownerRef.get();
            // Skips the result if teardown has run or another path has already connected.
            if (connector.wifiManager == null || connector.isConnected) return;
            connector.isConnecting = false;

            if (TextUtils.isEmpty(ip) || !Patterns.IP_ADDRESS.matcher(ip).matches()) {
                connector.resetConnectionState();
                connector.statusText += "\nScanning HotSpot...";
                connector.updateStatus();
                connector.startScan();
                if (connector.hotspotDevice != null) {
                    connector.listener.onDeviceStatus(OreoDeviceStatus.UNABLE_TO_CONNECT);
                }
            } else {
                connector.statusText += "\nConnected to HotSpot.";
                connector.updateStatus();
                connector.unregisterScanReceiver();
                if (!connector.isConnected) {
                    connector.unregisterScanReceiver();
                    connector.isConnected = true;
                    Log.d("SenderService","Hello callSenderService "+ip);
                    connector.messageHandler = new MessageHandler(connector);
                    connector.connection = new DeviceConnection(connector.messageHandler);
                    connector.connection.deviceName = connector.userName;
                    connector.connection.avatar = connector.userImage;
                    // The "HOST_IP" setting, when set, is the address the server binds.
                    connector.connection.hostIp = Prefs.getStringPref(connector.mActivity, "HOST_IP", null);
                    connector.connection.initServer();
                    Toast.makeText(connector.mActivity, "Connected to hotspot", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }


    /**
     * Each scan-results broadcast starts a join to the fixed hotspot name with no key.
     * connectToHotspot ignores it while an attempt is pending or the connector is connected.
     */
    private static class ScanResultReceiver extends BroadcastReceiver {
        public final HotspotConnector owner;

        public ScanResultReceiver(HotspotConnector owner) {
            this.owner = owner;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            owner.connectToHotspot("SHAREgo",null);
        }
    }


    /**
     * Watches Wi-Fi network state broadcasts; registered in connectToHotspot. pendingSsid
     * remembers a hotspot passing isOreoHotSpot during authentication, so a following disconnect,
     * or a connect to another network, reports UNABLE_TO_CONNECT once and then clears it.
     * Connecting to an app hotspot type starts verification.
     */
    private static class WifiStateReceiver extends BroadcastReceiver {
        public String pendingSsid = null;
        public final HotspotConnector owner;

        public WifiStateReceiver(HotspotConnector owner) {
            this.owner = owner;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (!WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(action)) return;

            NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
            if (info == null || info.getType() != ConnectivityManager.TYPE_WIFI) return;

            String name = info.getExtraInfo();
            NetworkInfo.DetailedState state = info.getDetailedState();
            Log.d("MyWifiConnectedReceiver", "Hello onReceive NetworkInfo wifiName = " + name);

            // Extra info may be missing, so the SSID of the current connection is used instead.
            if (name == null) {
                name = owner.wifiManager.getConnectionInfo().getSSID();
                Log.d("MyWifiConnectedReceiver", "Hello onReceive WifiInfo wifiName = " + name);
            }

            if (owner.wifiManager == null) return;
            Log.d("MyWifiConnectedReceiver", "Hello onReceive NetworkInfo.DetailedState : " + state);

            switch (state) {
                case AUTHENTICATING:
                    if (owner.wifiManager.isOreoHotSpot(name)) {
                        pendingSsid = name;
                    }
                    break;
                case DISCONNECTED:
                    if (owner.wifiManager.isAppsHotSpotType(name)) {
                        owner.resetConnectionState();
                        owner.startScan();
                        if (pendingSsid != null) {
                            pendingSsid = null;
                            if (owner.listener != null) {
                                owner.listener.onDeviceStatus(OreoDeviceStatus.UNABLE_TO_CONNECT);
                            }
                        }
                    }
                    break;
                case CONNECTED:
                    if (owner.wifiManager.isAppsHotSpotType(name)) {
                        owner.verifyHotspotConnection();
                    } else {

                        // An attempt already in progress is left to finish rather than restarted
                        // with a rescan.
                        if (!owner.isConnecting) {
                            owner.resetConnectionState();
                            owner.startScan();
                        }

                        if (pendingSsid != null) {
                            pendingSsid = null;
                            if (owner.listener != null) {
                                owner.listener.onDeviceStatus(OreoDeviceStatus.UNABLE_TO_CONNECT);
                            }
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Synchronized, so two callers check the flags one at a time. Returns when stopped, connected,
     * connecting or blocked by the listener; the scan itself runs in ScanTask.
     */
    public final synchronized void startScan() {
        Log.d("SenderService","Hello startScan isStopped = " + stopped);
        Log.d("SenderService","Hello startScan isConntected = " + isConnected);
        Log.d("SenderService","Hello startScan isConnecting = " + isConnecting);
        if (stopped || isConnected || isConnecting || listener.isScanBlocked()) {
            return;
        }
        Log.d("SenderService", "Hello going to startScan ");
        // doInBackground casts the params to HotspotConnector[]
        new ScanTask().executeOnExecutor(ScanTask.THREAD_POOL_EXECUTOR, new HotspotConnector[]{this});
    }


    /**
     * Runs off the main thread. It clears isConnected, quits if the activity is missing or
     * destroyed, registers the scan receiver if none is held and creates wifiManager if needed.
     * Then it requests a scan. When Utils.isAndroidQ() is true and Wi-Fi is off, onWifiDisabled is
     * called instead.
     */
    private static class ScanTask extends AsyncTask {
        @Override
        public Object doInBackground(Object[] args) {
            HotspotConnector connector = ((HotspotConnector[]) args)[0];
            connector.isConnected = false;
            try {
                if (connector.mActivity == null) return null;

                // Activity.isDestroyed exists only from API 17, hence the version check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    if (connector.mActivity.isDestroyed()) {
                        return null;
                    }
                }

            } catch (Exception e) {
                return null;
            }

            // The receiver is registered before the scan is requested so the results broadcast is
            // caught.
            if (getScanReceiver(connector) == null) {
                connector.scanReceiver = new ScanResultReceiver(connector);
                connector.mActivity.registerReceiver(getScanReceiver(connector),new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
            }

            if(connector.wifiManager == null){
                connector.wifiManager = new WifiApManager(connector.mActivity);
            }

            try {
                if (connector.mActivity.isDestroyed()) {
                    return null;
                }
            } catch (Exception e) {
                return null;
            }
            if (Utils.isAndroidQ()) {
                if (!connector.wifiManager.isWifiEnabled()) {
                    connector.listener.onWifiDisabled();
                } else {
                    connector.wifiManager.requestWiFiScan();
                }
            } else {
                connector.wifiManager.requestWiFiScan();
            }
            return null;
        }
    }


    /**
     * Joins a network off the main thread with params {ssid, key}. A null or empty key calls
     * connectToNetwork, which is not given the SSID; otherwise connectToOreoConfig is called. Both
     * get the current network callback. An exception leaves the result null, which
     * handleConnectResult treats as a failed join.
     */
    private static class ConnectTask extends AsyncTask {
        public final HotspotConnector owner;
        public ConnectTask(HotspotConnector owner){
            this.owner = owner;
        }

        @Override
        public Object doInBackground(Object[] args) {
            String[] params = (String[])args;
            String ssid = params[0];
            String key = params[1];
            if(owner == null || owner.wifiManager == null) return null;
            Log.e("ConnectToWifiAsyncTask","Hello Error in doInBackground " + ssid + " " + key);
            String result = null;
            try {
                if (key == null || key.length() == 0) {
                    result = owner.wifiManager.connectToNetwork(getNetworkCallback(owner));
                } else {
                    result = owner.wifiManager.connectToOreoConfig(ssid, key, getNetworkCallback(owner));
                }
            } catch (Exception e) {
                AppLog.e("ConnectToWifiAsyncTask","Error in doInBackground ");
            }
            return result;
        }

        @Override
        public void onPostExecute(Object result) {
            super.onPostExecute((String)result);
            owner.handleConnectResult((String)result);
        }
    }

    /**
     * Starts one join attempt. It sets isConnecting and the status, registers the network callback
     * (when Utils.isLollipop()) and the Wi-Fi state receiver at most once each, then runs
     * ConnectTask. Precondition: wifiManager must already be set, as ScanTask does.
     */
    public void connectToHotspot(String name, String key) {
        Log.e("SenderService","Hello connectToHotSpot isConnecting = " + isConnecting + " isConntected = " + isConnected);
        if (isConnecting || isConnected) return;

        isConnecting = true;
        statusText = "Connecting to HotSpot(" + name + ")...";
        updateStatus();
        if (Utils.isLollipop() && networkCallback == null) {
            networkCallback = new HotspotNetworkCallback(this);
            wifiManager.registerNetworkCallBack(networkCallback);
        }

        if (wifiStateReceiver == null) {
            wifiStateReceiver = new WifiStateReceiver(this);
            IntentFilter filter = new IntentFilter();
            filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
            mActivity.registerReceiver(wifiStateReceiver, filter);
        }
        Log.e("SenderService","Hello Error in connectToHotSpot " + name + " " + key);
        new ConnectTask(this).executeOnExecutor(ConnectTask.THREAD_POOL_EXECUTOR,new String[]{name,key});
    }

    /**
     * Reports the DeviceConnection's own state, apart from the isConnected field that gates
     * scanning; false when no connection exists.
     */
    public boolean isConnected(){
        return connection != null && connection.isDisconnected() == false;
    }

    /**
     * Static accessors used by the nested static tasks to read the current callback and receiver.
     */
    public static HotspotNetworkCallback getNetworkCallback(HotspotConnector connector) {
        return connector.networkCallback;
    }

    public static ScanResultReceiver getScanReceiver(HotspotConnector connector) {
        return connector.scanReceiver;
    }

    /**
     * Loads the user's image and name off the main thread, then calls onConnected on the main
     * thread. It must be executed with a HotspotConnector array as its params.
     */
    public static class UserInfoTask extends AsyncTask {

        @Override
        public Object doInBackground(Object[] args) {
            HotspotConnector connector = ((HotspotConnector[]) args)[0];
            connector.userImage = Utils.getUserImage(connector.mActivity);
            connector.userName = BackupPreferences.getInstance(connector.mActivity).getUserName();
            return connector;
        }

        @Override
        public void onPostExecute(Object result) {
            super.onPostExecute((HotspotConnector)result);
            HotspotConnector connector = (HotspotConnector)result;
            connector.listener.onConnected();
        }
    }

    /**
     * Created in HotspotCheckTask.onPostExecute and passes every message to
     * HotspotConnector.handleMessage.
     */
    private static class MessageHandler extends Handler{
        public HotspotConnector owner;
        public MessageHandler(HotspotConnector connector){
            owner = connector;
        }
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            owner.handleMessage(msg);
        }
    }
}
