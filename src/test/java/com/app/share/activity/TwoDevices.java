package com.app.share.activity;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.share.util.Prefs;
import com.app.share.views.RandomTextView;
import com.drasator.shareall.R;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import app.backup.AppCacheHelper;
import app.backup.AppInfoFetchTask;
import app.backup.BackupPreferences;
import app.share.handlers.BaseActivity;

/**
 * Test harness for a sender and a receiver in one JVM: the receiver's hotspot "SHAREgo" as the
 * sender's Wi-Fi sees it, the sender's server on 127.0.0.1:32988 (the HOST_IP setting), and the
 * receiver connecting to it as its client scan would.
 */
public final class TwoDevices {

    public final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<?>> started = new ArrayList<>();

    public TwoDevices() {
        // Each test is a fresh process: the app's singletons start empty.
        AppCacheHelper.instance = null;
        BackupPreferences.instance = null;
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CHANGE_WIFI_STATE,
                Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.INTERNET);
        picasso();
        Prefs.setStringPref(app, "HOST_IP", "127.0.0.1");
    }

    /** The image loader's provider, which gives Picasso its context; the system creates it when the app starts. */
    public static void picasso() {
        Robolectric.setupContentProvider(PicassoProvider.class, "com.drasator.shareall.com.squareup.picasso");
    }

    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static void settle() {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** The row of a list that shows the given text, scrolled into view as the user would. */
    public static View row(ViewGroup list, String text) {
        return rowOf(() -> list, text);
    }

    /** As row(list, text), for a list that the screen may replace while it reloads. */
    public static View rowOf(Supplier<ViewGroup> list, String text) {
        View[] found = new View[1];
        waitUntil(() -> {
            settle();
            ViewGroup current = list.get();
            int count = current instanceof RecyclerView ? ((RecyclerView) current).getAdapter().getItemCount()
                    : ((AbsListView) current).getCount();
            for (int i = 0; i < count && find(current, text) == null; i++) {
                if (current instanceof RecyclerView) {
                    ((RecyclerView) current).scrollToPosition(i);
                } else {
                    ((AbsListView) current).setSelection(i);
                }
                settle();
            }
            View view = find(current, text);
            if (view == null) {
                return false;
            }
            while (view.getParent() != current) {
                view = (View) view.getParent();
            }
            found[0] = view;
            return true;
        });
        return found[0];
    }

    /** The view holder at the adapter position, once the list is laid out on a 1080x1920 screen. */
    public static RecyclerView.ViewHolder holder(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position);
    }

    /** Whether the list currently shows the text. */
    public static boolean shows(ViewGroup list, String text) {
        settle();
        return find(list, text) != null;
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static void setUserName(Context context, String name) {
        BackupPreferences.getInstance(context).share.edit().putString("user_name", name).commit();
    }

    /** A user who has set up the profile, under the given name (null leaves it unset). */
    public static void setUpProfile(Context context, String name) {
        BackupPreferences.getInstance(context).share.edit().putBoolean("is_profile_setup", true).putString("user_name", name).commit();
    }

    /** A file of the given size whose bytes count up. */
    public static File file(File dir, String name, int size) throws IOException {
        dir.mkdirs();
        File file = new File(dir, name);
        byte[] bytes = new byte[size];
        for (int i = 0; i < size; i++) {
            bytes[i] = (byte) (i * 7 + name.length());
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        return file;
    }

    /** An installed app with a launcher entry, cached the way the home screen does at start. */
    public static void installApp(Application app, String packageName, String label, File apk) {
        installPackage(app, packageInfo(packageName, label, apk), true);
        AppInfoFetchTask fetch = new AppInfoFetchTask(app);
        fetch.execute();
        waitUntil(() -> fetch.getStatus() == AsyncTask.Status.FINISHED);
    }

    /** A user app whose APK is the given file, for the package manager to install. */
    public static PackageInfo packageInfo(String packageName, String label, File apk) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.sourceDir = info.applicationInfo.publicSourceDir = apk.getAbsolutePath();
        return info;
    }

    /** Installs the app; a launcher app gets a MAIN/LAUNCHER entry. */
    public static void installPackage(Application app, PackageInfo info, boolean launcher) {
        shadowOf(app.getPackageManager()).installPackage(info);
        if (launcher) {
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            ComponentName main = new ComponentName(info.packageName, info.packageName + ".Main");
            shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
            shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, filter);
        }
    }

    public static byte[] bytes(File file) throws IOException {
        return Files.readAllBytes(file.toPath());
    }

    public <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    /** The user accepts the location settings the sender asks for, and its scan finds the hotspot. */
    public void scanFinds(SenderDeviceActivity sender, String ssid) {
        waitUntil(() -> BaseActivity.getPermissionCallback(sender) != null);
        sender.onActivityResult(1001, Activity.RESULT_OK, null);
        waitUntil(() -> sender.deviceScanner != null && sender.deviceScanner.wifiManager != null);
        ScanResult hotspot = new ScanResult();
        hotspot.SSID = ssid;
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setScanResults(Collections.singletonList(hotspot));
        app.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
    }

    /** The sender's scan finds "SHAREgo" and Wi-Fi joins it, which starts the sender's server. */
    public void joinReceiverHotspot(SenderDeviceActivity sender) {
        scanFinds(sender, "SHAREgo");
        waitUntil(() -> sender.deviceScanner.wifiStateReceiver != null);

        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("SHAREgo");
        shadowOf(info).setSupplicantState(SupplicantState.COMPLETED);
        shadowOf(wifi).setConnectionInfo(info);
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.serverAddress = 0x0100007f;
        shadowOf(wifi).setDhcpInfo(dhcp);
        NetworkInfo network = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).clearAllNetworks();
        shadowOf(cm).addNetwork(ShadowNetwork.newInstance(7), network);
        app.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO, network));
        waitUntil(() -> sender.deviceScanner.connection != null && sender.deviceScanner.connection.serverThread.serverSocket != null
                && sender.deviceScanner.connection.serverThread.serverSocket.isBound());
    }

    /** The receiver screen opens its hotspot screen and connects to the sender it found. */
    public ReceiverShareActivity startReceiver(String name) {
        setUserName(app, name);
        ReceiverShareActivity receiver = start(ReceiverShareActivity.class, new Intent(app, ReceiverShareActivity.class));
        receiver.onActivityResult(1001, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        ReceiverShareActivity.startSenderConnection(receiver, "127.0.0.1");
        return receiver;
    }

    /** The receiver shows up as a bubble on the sender's radar; the user taps it. */
    public void tapReceiverBubble(SenderDeviceActivity sender) {
        RandomTextView bubbles = sender.findViewById(R.id.random_textview);
        waitUntil(() -> bubbles.getChildCount() > 0);
        bubbles.getChildAt(0).performClick();
    }

    /** Closes every screen, which releases the sockets and port 32988. */
    public void closeAll() {
        for (ActivityController<?> controller : started) {
            controller.pause().stop().destroy();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
