/*
 * Controls the phone's Wi-Fi radio and hotspot for a sharing screen. It turns a fixed-name open
 * hotspot on and off through hidden WifiManager methods reached by reflection. It finds clients by
 * reading the neighbour table, either the /proc/net/arp file or the output of "ip neigh", and
 * probing each address. It joins a peer's hotspot by adding a saved WifiConfiguration, or on
 * Android Q and later by a WifiNetworkSpecifier network request. Found devices reach a
 * FinishScanListener on the main looper as onDeviceIpFound calls followed by onFinishScan. For a
 * ReceiverShareActivity the constructor records the earlier Wi-Fi state and, below Oreo, the
 * hotspot configuration, so disConnect and setWifiApEnabled(false) can put them back.
 */
package com.app.share.util;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSpecifier;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.log.AppLog;

import app.util.AppUtils;

import com.app.share.activity.ReceiverShareActivity;

import app.connect.DeviceItem;

import app.share.handlers.BaseActivity;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.List;

public class WifiApManager {

    /**
     * Broadcast action that startLocalOnlyHotspot registers WifiAPReceiver for; the receiver
     * compares it again in onReceive.
     */
    public static final String WIFI_AP_STATE_CHANGED_ACTION = "android.net.wifi.WIFI_AP_STATE_CHANGED";
    /**
     * Compared against the "wifi_state" extra in WifiAPReceiver, and against the reflected
     * getWifiApState result in isWiFiApExits.
     */
    public static final int WIFI_AP_STATE_FAILED = 14;
    public static final int WIFI_AP_STATE_DISABLED = 11;
    public final BaseActivity mActivity;
    public final WifiManager mWifiManager;
    /**
     * Hotspot configuration captured by saveWifiCurrentState, only below Oreo and only for
     * ReceiverShareActivity. setWifiApEnabled(false) writes it back, and clearMemory drops it.
     */
    public WifiConfiguration default_configyration;
    /**
     * Main-looper handler created lazily by updateDeviceIpScan, so background scan threads can
     * hand results to the UI thread.
     */
    public Handler mHandler;
    /**
     * Network id enabled by the last successful connectToWifi, or -1 after a failed one.
     * disConnect disables and removes this id when it is not -1.
     */
    public int connectedNetworkId;
    /**
     * Registered once by startLocalOnlyHotspot; when it is non-null, clearMemory(Activity)
     * unregisters it.
     */
    public WifiAPReceiver mWifiAPReceiver;
    /**
     * Created only for activities other than ReceiverShareActivity; requestWiFiScan uses it to
     * queue a delayed retry, and while it is null no retry is queued.
     */
    public Handler mWifiScanReceiverHandler;

    /**
     * True while a delayed scan retry is queued. A successful scan request clears it, so a retry
     * that fires afterwards does nothing.
     */
    public boolean scanRequestReceived = false;
    /**
     * Wall-clock time in milliseconds before which requestWiFiScan will not call startScan again.
     */
    public long nextScanRequested = 0;
    public static final int SCAN_REQUEST_INTERVAL = 500;
    /**
     * Wi-Fi enabled state recorded when the manager was created for ReceiverShareActivity;
     * disConnect turns Wi-Fi off again when this is false.
     */
    public boolean wifiPreviousState;

    /**
     * The receiving side keeps the earlier state so it can restore it later, while the other side
     * gets the scan-retry handler instead; so each instance sets up only one of the two.
     */
    public WifiApManager(BaseActivity activity) {
        mActivity = activity;
        mWifiManager = (WifiManager) mActivity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (activity instanceof ReceiverShareActivity) {
            saveWifiCurrentState();
        } else {
            mWifiScanReceiverHandler = new Handler(mActivity.getMainLooper());
        }
    }

    /**
     * Count of ping-sweep worker threads still running. getDeviceIpFromPing sets it to 5, each
     * worker decrements it when done, and the worker that sees it at zero or below posts
     * onFinishScan.
     */
    public static volatile int clientIPThreadCounter;

    /**
     * Returns at once; discovery runs on a new thread and its results arrive later on the main
     * looper through the listener. This overload passes 300 as the timeout.
     */
    public void getClientList(final boolean onlyReachables, final FinishScanListener finishListener) {
        getClientList(onlyReachables, 300, finishListener);
    }

    private void getClientList(final boolean onlyReachables, final int reachableTimeout,
                               final FinishScanListener finishListener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // On Android Q and later the table comes from the "ip neigh" command. Earlier
                // versions read /proc/net/arp, which itself falls back to the command if the file
                // cannot be opened.
                if (Utils.isAndroidQ()) {
                    getARPIpsFromProcess(finishListener);
                } else {
                    getDeviceIpFromArp(finishListener);
                }
            }
        }).start();
    }

    /**
     * Returns true for any hotspot state other than WIFI_AP_STATE_FAILED, including disabled.
     * Returns false when the hidden getter is missing or throws.
     */
    public boolean isWiFiApExits() {
        try {
            int apState = getWifiState();
            return apState != WIFI_AP_STATE_FAILED;
        } catch (Exception e) {
            Log.e(WifiApManager.class.toString(), "", e);
        }
        return false;
    }

    /**
     * Hidden WifiManager method found by name at run time; it throws NoSuchMethodException where
     * it does not exist, and the boxed result is unboxed to int.
     */
    private int getWifiState() throws Exception {
        return (Integer) mWifiManager.getClass().getMethod("getWifiApState").invoke(mWifiManager);
    }

    /**
     * Reflective read of the current hotspot configuration; any failure is logged and gives null.
     */
    private WifiConfiguration getWifiApConfiguration() {
        try {
            Method method = mWifiManager.getClass().getMethod("getWifiApConfiguration");
            return (WifiConfiguration) method.invoke(mWifiManager);
        } catch (Exception e) {
            Log.e(WifiApManager.class.toString(), "", e);
        }
        return null;
    }

    /**
     * Reflective write of the hotspot configuration; any failure is logged and gives false.
     */
    private boolean setWifiApConfiguration(final WifiConfiguration configuration) {
        try {
            Method method = mWifiManager.getClass().getMethod("setWifiApConfiguration", WifiConfiguration.class);
            return (Boolean) method.invoke(mWifiManager, configuration);
        } catch (Exception e) {
            Log.e(WifiApManager.class.toString(), "", e);
        }
        return false;
    }

    public WifiInfo getConnectionInfo() {
        return mWifiManager.getConnectionInfo();
    }

    public DhcpInfo getDhcpInfo() {
        return mWifiManager.getDhcpInfo();
    }

    /**
     * Gives null when Utils.getHostHotSpotIp throws SocketException, so callers must handle a
     * missing address.
     */
    public String getHotSpotHostIpAddress() {
        String address = null;
        try {
            address = Utils.getHostHotSpotIp();
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return address;
    }

    private void getDeviceIpFromArp(final FinishScanListener finishListener) {
        BufferedReader br = null;
        try {
            br = new BufferedReader(new FileReader("/proc/net/arp"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The command-based reader posts its own onFinishScan, so this method returns here to
        // avoid posting a second one.
        if (br == null) {
            getARPIpsFromProcess(finishListener);
            return;
        }
        String line;
        try {
            while ((line = br.readLine()) != null) {
                String[] splitted = line.split(" +");
                if (splitted.length >= 4) {
                    // Only lines carrying a MAC address describe a neighbour
                    String mac = splitted[3];
                    // Each dot matches any character, so the pattern checks 17 characters with
                    // colons at fixed places rather than hex digits.
                    if (mac.matches("..:..:..:..:..:..")) {
                        // Blocks up to 300 ms per entry, so scan time grows with the table size;
                        // only hosts that answer are reported.
                        boolean isReachable = InetAddress.getByName(splitted[0]).isReachable(300);
                        if (isReachable) {
                            updateDeviceIpScan(finishListener, new DeviceItem(splitted[0], splitted[3], splitted[5], true));
                        }
                    }
                }
            }
        } catch (UnknownHostException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                br.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Posted after the table is read, including after a caught UnknownHostException or
        // IOException, so the listener learns the scan ended.
        updateDeviceIpScan(finishListener, null);
    }

    private void getDeviceIpFromPing(final FinishScanListener finishListener) {
        String ipAddress = null;
        try {
            ipAddress = Utils.getHostHotSpotIp();
        } catch (SocketException e) {
            e.printStackTrace();
        }

        if (ipAddress != null) {
            AppLog.error("WifiApManager", "Hello Error in getAllConnectedDeviceIp " + ipAddress);
            final String prefix = ipAddress.substring(0, ipAddress.lastIndexOf("."));
            // Set before any worker starts, so a fast worker cannot drive the counter to zero
            // while others are still being launched.
            clientIPThreadCounter = 5;
            for (int i = 0; i < 5; i++) {
                int offset = i * 50;
                int start = Math.max(offset, 1);
                int end = Math.min(offset + 50, 255);
                Runnable runnable = new IpDetectRunnable(this, ipAddress, prefix, start, end, finishListener);
                new Thread(runnable).start();
            }
        } else {
            // Without a host address nothing can be swept, so the scan finishes at once with no
            // devices.
            updateDeviceIpScan(finishListener, null);
        }
    }

    /**
     * Probes prefix.start up to prefix.(end-1) one by one, skipping the host's own address. It
     * then decrements the shared counter, and the worker that brings it to zero or below reports
     * the end of the scan.
     */
    private void startDetectingClientIp(String hostAddress, String prefix, int start, int end,
                                        FinishScanListener finishListener) {
        for (int i = start; i < end; i++) {
            String host = prefix + "." + i;
            if (!host.equals(hostAddress)) {
                checkClientIPAvailability(host, finishListener);
            }
        }
        clientIPThreadCounter = clientIPThreadCounter - 1;
        AppLog.error("WifiApManager", "Hello Error in startDetectingClientIp " + clientIPThreadCounter);
        if (clientIPThreadCounter <= 0) {
            AppLog.error("WifiApManager", "Hello Error in startDetectingClientIp finish " + clientIPThreadCounter);
            updateDeviceIpScan(finishListener, null);
        }
    }

    private void getARPIpsFromProcess(FinishScanListener finishListener) {

        try {
            java.lang.Process process = Runtime.getRuntime().exec("ip neigh");
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                // Entries whose address resolution failed carry no lladdr field, so they are
                // dropped before splitting.
                if (line.contains("FAILED")) {
                    continue;
                }
                String[] splitted = line.split("\\s+");
                // Only lines starting with an IPv4 address describe a neighbour
                if (splitted.length > 4 && splitted[0].matches("([0-9]{1,3}\\.){3}[0-9]{1,3}")) {
                    String clientIpAddress = splitted[0];
                    // The length check above guarantees that field 4, the value after "lladdr",
                    // exists.
                    String clientMacAddress = splitted[4];
                    if (InetAddress.getByName(clientIpAddress).isReachable(300)) {
                        updateDeviceIpScan(finishListener, new DeviceItem(clientIpAddress, clientMacAddress, splitted[1], true));
                    }
                }
            }
            // The reader is closed and the process destroyed only when the loop finishes without
            // an exception.
            bufferedReader.close();
            process.destroy();

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Posted even when the command could not be started, so the listener still gets
        // onFinishScan, with no devices.
        updateDeviceIpScan(finishListener, null);
    }

    /**
     * A probe that throws IOException counts as unreachable. Hosts found this way get empty MAC
     * and device values, because a ping sweep has no table data.
     */
    private void checkClientIPAvailability(String host, FinishScanListener finishListener) {
        boolean isReachable;
        try {
            isReachable = InetAddress.getByName(host).isReachable(300);
        } catch (IOException e) {
            e.printStackTrace();
            isReachable = false;
        }
        String message = "Hello checkHosts() :: " + host + " is reachable = " + isReachable;
        if (AppLog.DEBUG) {
            Log.d("WifiApManager", message);
        }
        if (isReachable) {
            updateDeviceIpScan(finishListener, new DeviceItem(host, "", "", true));

        }
    }

    /**
     * A non-null item becomes onDeviceIpFound and null becomes onFinishScan. Posts from one thread
     * keep their order, so that thread's devices arrive before its finish signal.
     */
    private void updateDeviceIpScan(final FinishScanListener finishListener, final DeviceItem clientScanResult) {
        if (mActivity == null) {
            return;
        }
        // Created by whichever worker thread reports first.
        if (mHandler == null)
            mHandler = new Handler(Looper.getMainLooper());
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (clientScanResult != null) {
                    finishListener.onDeviceIpFound(clientScanResult);
                } else {
                    finishListener.onFinishScan();
                }
            }
        });
    }

    /**
     * With enabled true, client Wi-Fi is switched off before the hidden setWifiApEnabled call. The
     * result is that call's Boolean, or false if reflection fails.
     */
    public boolean setWifiApEnabled(boolean enabled) {
        if (enabled && isWifiEnabled()) {
            mWifiManager.setWifiEnabled(false);
        }
        try {
            Method method = mWifiManager.getClass().getMethod("setWifiApEnabled", WifiConfiguration.class, boolean.class);
            // Open network with no key management, so clients join without a password;
            // isShareAllHotSpot and connectToShareAllConfig look for this same SSID.
            WifiConfiguration wifiConfiguration = new WifiConfiguration();
            wifiConfiguration.SSID = "SHAREgo";
            wifiConfiguration.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
            wifiConfiguration.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
            wifiConfiguration.allowedProtocols.set(WifiConfiguration.Protocol.WPA);
            wifiConfiguration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);

            // When enabling, the hotspot is first switched off with the new configuration and then
            // on, so an already running hotspot restarts with it.
            if (enabled) {
                method.invoke(mWifiManager, wifiConfiguration, false);
            }
            boolean wifiEnable = (Boolean) method.invoke(mWifiManager, wifiConfiguration, enabled);
            // When disabling, the configuration saved by saveWifiCurrentState is written back, if
            // one was captured.
            if (!enabled && default_configyration != null) {
                boolean setDefaultAPConnectionConfiguration = setWifiApConfiguration(default_configyration);
                Log.d("WifiApManager", "Hello WifiApManager.setWifiApEnabled default set :" + setDefaultAPConnectionConfiguration);
            }
            return wifiEnable;
        } catch (Exception e) {
            System.out.println("exception inside wifiapmanager " + e.getCause());
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Requests events for any Wi-Fi transport network; pass the same callback object to
     * unRegisterNetworkCallBack to stop them.
     */
    public void registerNetworkCallBack(ConnectivityManager.NetworkCallback networkCallback) {
        if (networkCallback == null)
            return;
        ConnectivityManager connManager = (ConnectivityManager) mActivity.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connManager != null) {
            NetworkRequest myNetworkRequest = new NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                    .build();
            connManager.registerNetworkCallback(myNetworkRequest, networkCallback);
        }
    }

    public void unRegisterNetworkCallBack(ConnectivityManager.NetworkCallback networkCallback) {
        if (networkCallback == null)
            return;
        // Unregistering a callback that is not registered throws IllegalArgumentException in
        // ConnectivityManager, so any exception is caught and logged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ConnectivityManager connManager = (ConnectivityManager) mActivity.getSystemService(Context.CONNECTIVITY_SERVICE);

            if (connManager != null) {
                try {
                    connManager.unregisterNetworkCallback(networkCallback);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }

        }
    }

    /**
     * Picks the first scan result whose SSID is one of the app's hotspot kinds. For a marker-named
     * hotspot it returns the bare name, and the caller is expected to join with a key, for example
     * through connectToOreoConfig. For the fixed open SSID it connects now and returns
     * connectToShareAllConfig's result. It returns null when there are no scan results or no
     * match.
     */
    public String connectToNetwork(ConnectivityManager.NetworkCallback callback) {
        List<ScanResult> list = mWifiManager.getScanResults();
        if (list != null && list.size() != 0) {
            String hotspotName = null;
            for (ScanResult result : list) {
                if (isAppsHotSpotType(result.SSID)) {
                    hotspotName = result.SSID;
                    break;
                }
            }
            if (hotspotName != null) {
                if (isOreoHotSpot(hotspotName)) {
                    return hotspotName;
                } else {
                    return connectToShareAllConfig(callback);
                }
            } else {
                AppLog.error("WifiApManager", "Hello Error in connectToNetwork No App hotSpot ");
            }
        } else {
            AppLog.error("WifiApManager", "Hello Error in connectToNetwork scan result Zero ");
        }
        return null;
    }

    public boolean isAppsHotSpotType(String ssid) {
        return isShareAllHotSpot(ssid) || isOreoHotSpot(ssid);
    }

    /**
     * A substring test, so both scan SSIDs and quoted SSIDs from saved configurations match.
     */
    public boolean isOreoHotSpot(String ssid) {
        return ssid != null && ssid.contains("AndroidShare_");
    }

    private boolean isShareAllHotSpot(String hotspotName) {
        // Accepts both forms because ScanResult SSIDs come without quotes, while WifiConfiguration
        // stores them wrapped in double quotes.
        return hotspotName != null && (hotspotName.equals("SHAREgo") || hotspotName.equals("\"SHAREgo\""));
    }

    /**
     * On Q and later this uses a network request. Below Q it reuses the first saved configuration
     * with the fixed SSID, or adds a new open one, and hands its id to connectToWifi.
     */
    private String connectToShareAllConfig(ConnectivityManager.NetworkCallback networkCallback) {
        if (Utils.isAndroidQ())
            return connectWithAndroidQConfig("SHAREgo", "", networkCallback);
        List<WifiConfiguration> list1 = mWifiManager.getConfiguredNetworks();
        int removeNetwork = -1;
        String hotspotName = null;
        if (list1 != null) {
            for (WifiConfiguration configuration : list1) {
                // Only the first match is kept, but every saved network is disabled whether or not
                // it matches.
                if (removeNetwork == -1) {
                    String wifiName = configuration.SSID;
                    if (isShareAllHotSpot(wifiName)) {
                        removeNetwork = configuration.networkId;
                        hotspotName = wifiName;
                    }
                }
                mWifiManager.disableNetwork(configuration.networkId);
            }
        }
        if (removeNetwork == -1) {
            WifiConfiguration wifiConfiguration = new WifiConfiguration();
            wifiConfiguration.SSID = "\"SHAREgo\"";
            wifiConfiguration.priority = 40;
            wifiConfiguration.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
            wifiConfiguration.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
            wifiConfiguration.allowedProtocols.set(WifiConfiguration.Protocol.WPA);
            wifiConfiguration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            hotspotName = wifiConfiguration.SSID;
            // addNetwork returns -1 when the platform rejects the configuration; that id still
            // goes to connectToWifi.
            removeNetwork = mWifiManager.addNetwork(wifiConfiguration);
        }
        return connectToWifi(hotspotName, removeNetwork);
    }

    /**
     * The activity check stops a retry queued by requestWiFiScan from scanning after the screen is
     * destroyed.
     */
    public synchronized void startScan() {
        if ((mActivity != null) && !mActivity.isDestroyed()) {
            Log.d("WifiApManager", "Hello startScan ");
            requestWiFiScan();
        }
    }

    /**
     * Returns null unless some scan SSID contains hotSpotName. Below Q it removes saved
     * configurations with the marker and this name, then adds a WPA-PSK one. The SSID and key are
     * quoted because WifiConfiguration expects them that way, so the name AndroidShare_1 becomes
     * "\"AndroidShare_1\"".
     */
    public String connectToOreoConfig(String hotSpotName, String preShared_key,
                                      ConnectivityManager.NetworkCallback androidQCallback) {
        Log.d("WifiApManager", "Hello connectToOreoConfig " + hotSpotName);
        List<ScanResult> list = mWifiManager.getScanResults();
        if (list == null || list.size() == 0) {
            // Not able to scan devices
            return null;
        }

        int count = list.size();
        boolean contain_hotspot = false;
        for (int i = 0; i < count; i++) {
            String ssid = list.get(i).SSID;
            if (ssid.contains(hotSpotName)) {
                contain_hotspot = true;
                break;
            }
        }
        if (!contain_hotspot)
            return null;

        if (Utils.isAndroidQ())
            return connectWithAndroidQConfig(hotSpotName, preShared_key, androidQCallback);

        List<WifiConfiguration> list1 = mWifiManager.getConfiguredNetworks();
        if (list1 != null) {
            for (WifiConfiguration wifiConfiguration : list1) {
                // Every saved network is disabled, and matching older entries are removed so that
                // the addNetwork below does not leave duplicates.
                mWifiManager.disableNetwork(wifiConfiguration.networkId);
                String wifiNetworkName = wifiConfiguration.SSID;
                if (isOreoHotSpot(wifiNetworkName) && wifiNetworkName.contains(hotSpotName)) {
                    mWifiManager.removeNetwork(wifiConfiguration.networkId);
                }
            }
        }
        WifiConfiguration wifiConfiguration = new WifiConfiguration();
        wifiConfiguration.SSID = AppUtils.concatThreeStrings("\"", hotSpotName, "\"");
        wifiConfiguration.preSharedKey = AppUtils.concatThreeStrings("\"", preShared_key, "\"");

        wifiConfiguration.allowedProtocols.set(WifiConfiguration.Protocol.RSN);

        wifiConfiguration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);

        wifiConfiguration.status = WifiConfiguration.Status.ENABLED;

        wifiConfiguration.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
        wifiConfiguration.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
        wifiConfiguration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
        wifiConfiguration.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
        wifiConfiguration.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
        wifiConfiguration.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
        wifiConfiguration.allowedProtocols.set(WifiConfiguration.Protocol.WPA);

        int removeNetwork = mWifiManager.addNetwork(wifiConfiguration);
        // The quoted SSID is passed, so the returned "...:CONNECTED" string carries the quotes.
        return connectToWifi(wifiConfiguration.SSID, removeNetwork);
    }

    /**
     * Throttles scans to one per SCAN_REQUEST_INTERVAL ms. A request at t=1000 that startScan
     * accepts sets nextScanRequested to 1500 and returns true. A call at t=1200 instead queues a
     * retry for t=1700, which goes through startScan and then passes the time check. Wi-Fi
     * switched on here may still read as disabled, which also leads to the retry path.
     */
    public boolean requestWiFiScan() {
        if (!isWifiEnabled()) {
            mWifiManager.setWifiEnabled(true);
        }
        if (nextScanRequested < System.currentTimeMillis()) {
            AppLog.error("WifiApManager", "Hello Error in requestWiFiScan isWifiEnabled = " + isWifiEnabled());
            if (isWifiEnabled()) {
                if (mWifiManager.startScan()) {
                    nextScanRequested = System.currentTimeMillis() + SCAN_REQUEST_INTERVAL;
                    scanRequestReceived = false;
                    return true;
                }
            }
        }
        // The flag lets only one retry be pending, however many calls arrive in the interval.
        if (!scanRequestReceived) {
            scanRequestReceived = true;
            if (mWifiScanReceiverHandler != null)
                mWifiScanReceiverHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A successful scan in the meantime has cleared the flag, and then the
                        // retry does nothing.
                        if (scanRequestReceived) {
                            scanRequestReceived = false;
                            startScan();
                        }
                    }
                }, SCAN_REQUEST_INTERVAL);
        }
        return false;
    }

    /**
     * Without ACCESS_WIFI_STATE on M and later this reports Wi-Fi as off, so requestWiFiScan will
     * try to switch it on.
     */
    public boolean isWifiEnabled() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (mActivity.checkSelfPermission(Manifest.permission.ACCESS_WIFI_STATE) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return mWifiManager.isWifiEnabled();
    }

    /**
     * Disconnects, disables every saved network, then enables only networkId with disableOthers
     * set, saves and reconnects. Only when all three calls return true is the id recorded and
     * "name:CONNECTED" returned; this means the requests were accepted, not that the link is
     * already up.
     */
    private String connectToWifi(String wiFiName, int networkId) {
        mWifiManager.disconnect();
        List<WifiConfiguration> list = mWifiManager.getConfiguredNetworks();
        if (list != null) {
            for (WifiConfiguration configuration : list) {
                mWifiManager.disableNetwork(configuration.networkId);
            }

        }
        mWifiManager.disconnect();
        Log.d("WifiApManager", "Hello WifiApManager.connectToWifi " + wiFiName);
        boolean enableNetwork = mWifiManager.enableNetwork(networkId, true);
        boolean saveConfig = mWifiManager.saveConfiguration();
        boolean reconnect = mWifiManager.reconnect();
        Log.e("WifiApManager", "Hello Error in connectToWifi " + enableNetwork + " " + saveConfig + " " + reconnect);
        if (enableNetwork && saveConfig && reconnect) {
            this.connectedNetworkId = networkId;
            return AppUtils.concatPair(wiFiName, ":CONNECTED");
        }
        connectedNetworkId = -1;
        return null;
    }


    /**
     * Below Oreo the hidden getter is used to snapshot the hotspot configuration; for every
     * version the Wi-Fi enabled state is recorded for disConnect.
     */
    private void saveWifiCurrentState() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
            default_configyration = getWifiApConfiguration();
        wifiPreviousState = isWifiEnabled();
    }

    /**
     * Pass the activity given to the constructor, because startLocalOnlyHotspot registered the
     * receiver on it.
     */
    public void clearMemory(Activity activity) {
        if (mWifiAPReceiver != null) {
            activity.unregisterReceiver(mWifiAPReceiver);
        }
        clearMemory();
    }

    /**
     * After this, requestWiFiScan queues no retries and setWifiApEnabled(false) restores no
     * configuration.
     */
    public void clearMemory() {
        Log.e("WifiApManager", "Hello Error in clearMemory");
        mWifiAPReceiver = null;
        default_configyration = null;
        mWifiScanReceiverHandler = null;
    }

    /**
     * Runs on the AsyncTask thread pool. It disconnects, removes the joined network, and switches
     * Wi-Fi off only if it was off when the manager was built; otherwise Wi-Fi is left on.
     */
    public void disConnect() {
        new AsyncTask<String, Void, Boolean>() {
            @Override
            public Boolean doInBackground(String... voids) {

                mWifiManager.disconnect();
                if (connectedNetworkId != -1) {
                    mWifiManager.disableNetwork(connectedNetworkId);
                    mWifiManager.removeNetwork(connectedNetworkId);
                }

                if (!wifiPreviousState)
                    mWifiManager.setWifiEnabled(wifiPreviousState);
                return true;
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "");
    }

    /**
     * Calls the hidden ConnectivityManager.stopTethering(int) by reflection with
     * ConnectivityManager.TYPE_MOBILE as its argument; reflection failures are only logged.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void stopTethering() {
        final ConnectivityManager connManager = mActivity.getApplicationContext().getSystemService(ConnectivityManager.class);
        Method stopTethering = null;
        try {
            stopTethering = connManager.getClass().getDeclaredMethod("stopTethering", int.class);
            if (stopTethering == null) {
                Log.e("WifiApManager", "stopTetheringMethod is null");
            } else {
                stopTethering.invoke(connManager, ConnectivityManager.TYPE_MOBILE);
            }

        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    /**
     * The state receiver is registered only on the first call, and later calls reuse it.
     * startLocalOnlyHotspot throws IllegalStateException while this app already has a pending
     * request, and here that is only logged.
     */
    @TargetApi(Build.VERSION_CODES.O)
    public void startLocalOnlyHotspot(OreoLocalOnlyHotspotCallback hotspotCallback, Handler mHandler) {
        if (mWifiAPReceiver == null) {
            mWifiAPReceiver = new WifiAPReceiver(hotspotCallback);
            mActivity.registerReceiver(mWifiAPReceiver, new IntentFilter(WIFI_AP_STATE_CHANGED_ACTION));
        }
        try {
            mWifiManager.startLocalOnlyHotspot(hotspotCallback, mHandler);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * An empty key requests an open network, otherwise WPA2. The method returns
     * "name:WAITING_FOR_CONNECTION" at once; the real outcome reaches androidQCallback. The
     * request stays active until that callback is unregistered, for example through
     * unRegisterNetworkCallBack.
     */
    private String connectWithAndroidQConfig(String hotSpotName, String preShared_key, ConnectivityManager.NetworkCallback androidQCallback) {
        AppLog.error("WifiApManager", "Hello Error in connectToAndroidQ " + hotSpotName);
        final WifiNetworkSpecifier.Builder builder = new WifiNetworkSpecifier.Builder();
        builder.setSsid(hotSpotName);
        if (!preShared_key.isEmpty()) {
            builder.setWpa2Passphrase(preShared_key);
        }
        WifiNetworkSpecifier wifiNetworkSpecifier = builder.build();
        NetworkRequest.Builder networkRequestBuilder = new NetworkRequest.Builder();
        networkRequestBuilder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        networkRequestBuilder.setNetworkSpecifier(wifiNetworkSpecifier);
        NetworkRequest networkRequest = networkRequestBuilder.build();
        ConnectivityManager connectivityManager = (ConnectivityManager) mActivity.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectivityManager != null) {
            connectivityManager.requestNetwork(networkRequest, androidQCallback);
            return hotSpotName + ":WAITING_FOR_CONNECTION";
        }
        return null;
    }

    /**
     * Adds two empty hooks for subclasses to override; WifiAPReceiver calls them when the hotspot
     * fails or is disabled.
     */
    @TargetApi(Build.VERSION_CODES.O)
    public static class OreoLocalOnlyHotspotCallback extends WifiManager.LocalOnlyHotspotCallback {

        public void onHotSpotDisabled() {
        }

        public void onHotSpotFailed() {
        }
    }

    /**
     * Maps hotspot state broadcasts to the callback's extra hooks; it keeps no other state.
     */
    private static class WifiAPReceiver extends BroadcastReceiver {
        public final OreoLocalOnlyHotspotCallback hotspotCallback;

        public WifiAPReceiver(OreoLocalOnlyHotspotCallback hotspotCallback) {
            this.hotspotCallback = hotspotCallback;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (WIFI_AP_STATE_CHANGED_ACTION.equals(action)) {
                // A missing extra reads as 0, which matches neither handled state.
                int prevAPState = intent.getIntExtra("previous_wifi_state", 0);
                int wifiAPState = intent.getIntExtra("wifi_state", 0);
                Log.e("WifiAPReceiver", "Hello in onReceive " + prevAPState + " " + wifiAPState);
                // States other than failed and disabled, such as enabling or enabled, are ignored.
                switch (wifiAPState) {
                    case WIFI_AP_STATE_FAILED:
                        hotspotCallback.onHotSpotFailed();
                        break;
                    case WIFI_AP_STATE_DISABLED:
                        hotspotCallback.onHotSpotDisabled();
                        break;
                }
            }
        }
    }

    /**
     * One slice of the ping sweep. It holds the host address, prefix and range [start, end), and
     * run passes them to startDetectingClientIp.
     */
    private static class IpDetectRunnable implements Runnable {
        public final WifiApManager wifiApManager;
        public final String localIpAddress, subnet;
        public final FinishScanListener finishListener;
        public final int start, end;

        public IpDetectRunnable(WifiApManager wifiApManager, String localIpAddress, String subnet, int start, int end, FinishScanListener finishListener) {
            this.wifiApManager = wifiApManager;
            this.localIpAddress = localIpAddress;
            this.subnet = subnet;
            this.start = start;
            this.end = end;
            this.finishListener = finishListener;
        }

        @Override
        public void run() {
            if (wifiApManager != null) {
                wifiApManager.startDetectingClientIp(localIpAddress, subnet, start, end, finishListener);
            }
        }
    }

}
