/*
 * Static helpers for a device-to-device file-sharing app, plus two instance methods that route
 * promotional links and payloads. The file-name chain runs getFolderName → getMimeType →
 * getExtension → indexOfExtension → indexOfLastSeparator, which sorts a received file into a
 * storage subfolder. getDirectory builds folders under the external-storage root, and
 * saveProfilePic and saveTransferList use it. isConnectedToHotSpot and getIpString together turn
 * the Wi-Fi DHCP data into the hotspot host's dotted address. saveTransferHistory writes
 * per-device history through Prefs in a field layout that getTotalTransferSize later reads back,
 * and DATE_FORMAT supplies the shared day key for both.
 */
package com.app.share.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.webkit.MimeTypeMap;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import app.ads.AdManager;
import app.ads.DialogHost;
import app.ads2.AdsHelper;
import app.promo2.AppSettings;
import app.share.model.DeviceInfo;
import app.share.model.FileEntry;
import app.share.model.TransferFile;
import app.backup.BackupPreferences;
import app.filebrowser.util.FileUtils;
import app.filebrowser.util.ProfileDbHelper;

import com.app.share.activity.DeviceAndHistoryActivity;
import com.telnevia.DashboardActivity;
import com.telnevia.whatsappstatus.activity.WA_StatusActivityLauncher;
import com.drasator.shareall.R;
import com.drasator.shareall.activity.ReceivedDataActivity;
import com.drasator.shareall.softwareupdate.SoftwareUpdatePromptActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Utils {

    public static final String HOT_SPOT_NAME = "SHAREgo";
    /**
     * The quoted variants match how WifiInfo.getSSID reports a UTF-8 SSID, wrapped in double
     * quotes, so a plain comparison can be made against either form.
     */
    public static final String HOT_SPOT_NAME_1 = "\"SHAREgo\"";
    public static final String HOT_SPOT_NAME_OREO = "AndroidShare_";
    public static final String HOT_SPOT_NAME_OREO_1 = "\"AndroidShare_\"";
    /**
     * 1024 * 1024 = 1,048,576 bytes.
     */
    public static final long MB = 1024 * 1024;
    public static final String TAG = "Utils";
    /**
     * Shared by getStringFromDate, getDateFromString and the day key in saveTransferHistory, so a
     * string written by one can be parsed back by the other.
     */
    public static final DateFormat DATE_FORMAT = new SimpleDateFormat("dd-MM-yyyy");
    /**
     * Evaluated once when the class loads; every directory from getDirectory is built from this
     * value.
     */
    public final static String ROOT_DIRECTORY = Environment.getExternalStorageDirectory().getAbsolutePath();
    /**
     * The Unix separator character.
     */
    public static final char UNIX_SEPARATOR = '/';
    /**
     * The Windows separator character.
     */
    public static final char WINDOWS_SEPARATOR = '\\';
    /**
     * The extension separator character.
     */
    public static final char EXTENSION_SEPARATOR = '.';


    /**
     * The argument is milliseconds, not seconds. Example: 3,723,456 ms gives hours 1, minutes 62 %
     * 60 = 2, seconds 3723 % 60 = 3 and remainder 456, formatted as "01:02:03:456". Hours wrap at
     * 24, so 25 hours shows as 01.
     */
    public static String convertSecondsToHMmSs(long millis) {
        long seconds = (millis / 1000) % 60;
        long minutes = (millis / (1000 * 60)) % 60;
        long hours = (millis / (1000 * 60 * 60)) % 24;
        long miliSec = millis % 1000;

        return String.format("%02d:%02d:%02d:%03d", hours, minutes, seconds, miliSec);
    }

    /**
     * Returns null on an I/O error or when decoding runs out of memory. The first pass reads only
     * the size and the second decodes pixels at a power-of-two sample size.
     */
    public static Bitmap decodeFile(File f, int maxImageSize) {
        try {
            // Decode image size
            BitmapFactory.Options o = new BitmapFactory.Options();
            // With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixel
            // memory is allocated.
            o.inJustDecodeBounds = true;
            FileInputStream fis = new FileInputStream(f);
            BitmapFactory.decodeStream(fis, null, o);
            // The first decode consumed the stream, so a fresh stream is opened for the real
            // decode.
            fis.close();

            // Find the correct scale value. It should be the power of 2.
            int width_tmp = o.outWidth, height_tmp = o.outHeight;
            int scale = 1;
            // Example: 4000x3000 with maxImageSize 500 halves to 2000x1500 (scale 2) and then
            // 1000x750 (scale 4). It stops there because 750 / 2 = 375 is below 500.
            while (true) {
                // The loop stops as soon as either side would drop below the limit, so the smaller
                // side decides the scale.
                if (width_tmp / 2 < maxImageSize || height_tmp / 2 < maxImageSize) {
                    break;
                }
                width_tmp /= 2;
                height_tmp /= 2;
                scale *= 2;
            }

            // Decode with inSampleSize
            if (scale >= 2) {
                scale = scale /2 ;
            }

            BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inSampleSize = scale;
            fis = new FileInputStream(f);
            Bitmap b = BitmapFactory.decodeStream(fis, null, o2);
            fis.close();

            return b;
        } catch (IOException e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            // Catching the error lets an oversized image yield null instead of ending the process.
            System.out.println("<<<checking RegUtility.decodeFile() " + e);
        }
        return null;
    }

    /**
     * Deletes by starting an external "rm -r" process. exec returns once the process starts and
     * its completion isn't awaited, so the folder may still exist when this method returns. A
     * failure to start the process is ignored.
     */
    public static void deleteFolder(File dir) {
        if (dir.exists()) {
            Runtime runtime = Runtime.getRuntime();
            try {
                // Pass the path as a single argument so spaces in it are not split
                runtime.exec(new String[]{"rm", "-r", dir.getPath()});
            } catch (IOException e) {
            }
        }
    }

    /**
     * Expects the day-month-year pattern of DATE_FORMAT and returns null for any text it cannot
     * parse.
     */
    public static Date getDateFromString(String stringDate) {
        try {
            return DATE_FORMAT.parse(stringDate);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Builds ROOT_DIRECTORY/Tech_ShareGO/folderName. The result of mkdirs is not checked, so the
     * returned folder may not exist if creation failed.
     */
    public static File getDirectory(String folderName) {
        File folder = new File(ROOT_DIRECTORY + File.separator + STORAGE_PATHS.DIR_MAIN
                + File.separator + folderName);

        if (!folder.exists()) {
            folder.mkdirs();
        }
        return folder;
    }

    /**
     * Null gives null, a name whose last dot lies before the last separator or has no dot gives
     * "", and otherwise the text after the last dot is returned. For example, "a.tar.gz" gives
     * "gz" and "a.txt/b" gives "".
     */
    public static String getExtension(String filename) {
        if (filename == null) {
            return null;
        }
        int index = indexOfExtension(filename);
        if (index == -1) {
            return "";
        }
        return filename.substring(index + 1);
    }

    /**
     * The MIME type comes from the extension alone. The checks are substring tests taken in order
     * and the first match wins, so "text/plain" and "application/pdf" both map to Documents. An
     * unknown extension yields a null type and therefore Other.
     */
    public static String getFolderName(File file) {
        String mime = getMimeType(file);
        if (mime != null) {
            if (mime.contains(MIME_TYPES.IMAGE)) {
                return STORAGE_PATHS.DIR_IMAGE;
            } else if (mime.contains(MIME_TYPES.VIDEO)) {
                return STORAGE_PATHS.DIR_VIDEO;
            } else if (mime.contains(MIME_TYPES.AUDIO)) {
                return STORAGE_PATHS.DIR_AUDIO;
            } else if (mime.contains(MIME_TYPES.APK)) {
                return STORAGE_PATHS.DIR_APPS;
            } else if (mime.contains(MIME_TYPES.DOC)) {
                return STORAGE_PATHS.DIR_DOC;
            } else if (mime.contains(MIME_TYPES.PDF)) {
                return STORAGE_PATHS.DIR_DOC;
            }
        }
        return STORAGE_PATHS.DIR_OTHER;
    }

    /**
     * Returns the first IPv4 address of the first interface that is up, not loopback, not virtual,
     * not point-to-point and has a hardware address. Which interface comes first depends on the
     * system's enumeration order, and null is returned when none qualifies.
     */
    public static String getHostHotSpotIp() throws SocketException {
        Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
        while (interfaces.hasMoreElements()) {
            NetworkInterface iface = interfaces.nextElement();
            if (iface.isLoopback() || iface.isVirtual() || !iface.isUp() || iface.isPointToPoint() || iface.getHardwareAddress() == null) {
                continue;
            }
            Enumeration<InetAddress> addrs = iface.getInetAddresses();
            while (addrs.hasMoreElements()) {
                InetAddress addr = addrs.nextElement();
                byte[] ipAddr = addr.getAddress();
                // A 4-byte address is IPv4, and 16-byte IPv6 addresses are skipped.
                if (ipAddr.length != 4) {
                    continue;
                }
                String ip = addr.getHostAddress();
                return ip;
            }
        }

        return null;
    }

    /**
     * Same filter and first-match rule as getHostHotSpotIp. The SocketException that
     * NetworkInterface can raise is passed to the caller.
     */
    public static String getHotSpotIp() throws SocketException {
        Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
        while (interfaces.hasMoreElements()) {
            NetworkInterface iface = interfaces.nextElement();
            if (iface.isLoopback() || iface.isVirtual() || !iface.isUp() || iface.isPointToPoint() || iface.getHardwareAddress() == null) {
                continue;
            }
            Enumeration<InetAddress> addrs = iface.getInetAddresses();
            while (addrs.hasMoreElements()) {
                InetAddress addr = addrs.nextElement();
                byte[] ipAddr = addr.getAddress();
                if (ipAddr.length != 4) {
                    continue;
                }
                String ip = addr.getHostAddress();
                return ip;
            }
        }

        return null;
    }

    public static String getIpString(int ipAddress) {

        StringBuilder sb = new StringBuilder();
        sb.append(ipAddress & 0xFF).append(".");
        sb.append((ipAddress >> 8) & 0xFF).append(".");
        sb.append((ipAddress >> 16) & 0xFF).append(".");
        sb.append((ipAddress >> 24) & 0xFF);
        Log.d(TAG, "got ip: " + sb.toString());
        return sb.toString();
    }

    /**
     * Returns null when MimeTypeMap knows no type for the extension, which getFolderName treats as
     * Other.
     */
    public static String getMimeType(File file) {
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(getExtension(file.getName()));
    }

    public static String getStringFromDate(Date date) {
        return DATE_FORMAT.format(date);
    }

    /**
     * Reads the layout written by saveTransferHistory, where each history entry stores the sending
     * device's name in folderName and the transfer size in timestamp. An entry sent by this
     * device's current user name counts as sent and any other counts as received. Both totals are
     * divided by 100 before returning; for example, sent entries of 5,000 and 300 give 53.
     */
    public static long[] getTotalTransferSize(Context context) {
        List<DeviceInfo> deviceTransferInfoList = Prefs.getDeviceTransferInfoList(context);
        long sendSize = 0;
        long receivedSize = 0;
        if (deviceTransferInfoList != null && deviceTransferInfoList.size() > 0) {
            String selfDeviceName = BackupPreferences.getInstance(context).getUserName();
            for (DeviceInfo deviceTransferInfo : deviceTransferInfoList) {
                Map<String, List<FileEntry>> filesByCategoryMap = deviceTransferInfo.filesByCategory;
                if (filesByCategoryMap == null || filesByCategoryMap.size() <= 0) {
                    continue;
                }
                Collection<List<FileEntry>> allFiles = filesByCategoryMap.values();
                if (allFiles.size() > 0) {
                    for (List<FileEntry> files : allFiles) {
                        if (files != null && files.size() > 0) {
                            for (FileEntry fileEntry : files) {
                                if (fileEntry != null) {
                                    String deviceName = fileEntry.folderName;
                                    long size = fileEntry.timestamp;
                                    // Matching is by name, so entries recorded under a user name
                                    // that has since changed count as received.
                                    if (deviceName.equals(selfDeviceName)) {
                                        sendSize += size;
                                    } else {
                                        receivedSize += size;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        return new long[]{sendSize / 100l, receivedSize / 100l};
    }

    /**
     * Index 0 is the sent total and index 1 the received total, each passed to
     * FileUtils.formatSize after getTotalTransferSize's division by 100.
     */
    public static String[] getTotalTransferSizeTxt(Context context) {
        long[] size = getTotalTransferSize(context);
        return new String[]{FileUtils.formatSize(size[0]), FileUtils.formatSize(size[1])};
    }

    /**
     * The stored value picks the source. An empty string or "NA" gives drawable share_user_icon_1.
     * A single character such as "3" gives share_user_icon_3. Anything longer loads the image from
     * ProfileDbHelper and falls back to icon 1 when that returns null.
     */
    public static Bitmap getUserImage(Context context) {
        BackupPreferences preferences = BackupPreferences.getInstance(context);
        String picPackageName = preferences.getUserImagePath();
        if (picPackageName.equals("") || picPackageName.equals("NA")) {
            picPackageName = "share_user_icon_1";
            int resId = context.getResources().getIdentifier(picPackageName, "drawable", context.getPackageName());
            return BitmapFactory.decodeResource(context.getResources(), resId);
        }

        // Values of zero or one character reach this branch, but the empty string has already
        // returned above.
        if (picPackageName.length() <= 1) {
            picPackageName = "share_user_icon_" + picPackageName;
            int resId = context.getResources().getIdentifier(picPackageName, "drawable", context.getPackageName());
            return BitmapFactory.decodeResource(context.getResources(), resId);
        } else {
            ProfileDbHelper db = new ProfileDbHelper(context);
            Bitmap image = db.getProfileImage();
            if (image != null) {
                return image;
            } else {
                picPackageName = "share_user_icon_1";
                int resId = context.getResources().getIdentifier(picPackageName, "drawable", context.getPackageName());
                return BitmapFactory.decodeResource(context.getResources(), resId);
            }
        }
    }

    /**
     * Returns the index of the last extension separator character, which is a dot.
     * <p/>
     * This method also checks that there is no directory separator after the last dot.
     * To do this it uses {@link #indexOfLastSeparator(String)} which will
     * handle a file in either Unix or Windows format.
     * <p/>
     * The output will be the same irrespective of the machine that the code is running on.
     * <p/>
     * Examples:
     * <pre>
     * a.txt        --> 1
     * a.tar.gz     --> 5
     * a/b/c        --> -1
     * a.txt/b/c    --> -1
     * a/b/c.txt    --> 5
     * </pre>
     *
     * @param filename the filename to find the last extension separator in, null returns -1
     * @return the index of the last extension separator character, or -1
     */
    public static int indexOfExtension(String filename) {
        if (filename == null) {
            return -1;
        }
        int extensionPos = filename.lastIndexOf(EXTENSION_SEPARATOR);
        int lastSeparator = indexOfLastSeparator(filename);
        return lastSeparator > extensionPos ? -1 : extensionPos;
    }

    /**
     * Handles both separator styles by taking the later position. For example, "a\\b/c" gives
     * max(3, 1) = 3, and a name with neither separator gives -1.
     */
    public static int indexOfLastSeparator(String filename) {
        if (filename == null) {
            return -1;
        }
        int lastUnixPos = filename.lastIndexOf(UNIX_SEPARATOR);
        int lastWindowsPos = filename.lastIndexOf(WINDOWS_SEPARATOR);
        return Math.max(lastUnixPos, lastWindowsPos);
    }

    public static boolean isAndroidQ() {
        return Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q;
    }


    /**
     * Returns the hotspot host's address as a dotted string, or null when this device is not on
     * one of the app's hotspots. The Wi-Fi NetworkInfo must be available and connected or
     * connecting, and the supplicant must be CONNECTED or OBTAINING_IPADDR. Either the WifiInfo
     * SSID (or BSSID when the SSID is null) or the NetworkInfo extra info must pass
     * isAppsHotSpotType, and DHCP must report a non-zero server address. The parameter named
     * WifiApManager shadows its type, so every WifiApManager call here goes to the passed
     * instance. Calls are serialized on the Utils class.
     */
    public static synchronized String isConnectedToHotSpot(Context context, WifiApManager WifiApManager) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return null;

        NetworkInfo activeNetwork = null;
        // From Lollipop on, the first network of Wi-Fi type among all networks is used; earlier
        // versions ask for the Wi-Fi type directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Network[] networks = cm.getAllNetworks();

            for (Network network : networks) {
                NetworkInfo networkInfo = cm.getNetworkInfo(network);

                if (networkInfo != null) {
                    Log.d(TAG, "Hello Utils.isConnectedToHotSpot " + networkInfo.getTypeName());
                    if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                        activeNetwork = networkInfo;
                        break;
                    }
                }
            }
        } else {
            activeNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        }

        if (activeNetwork == null) return null;

        boolean isWiFi = activeNetwork.getType() == ConnectivityManager.TYPE_WIFI;
        if (!isWiFi) {
            Log.d(TAG, "Hello Utils.isConnectedToHotSpot not TYPE_WIFI ");
            return null;
        }

        boolean isConnected = activeNetwork != null && activeNetwork.isAvailable()
                && activeNetwork.getState() != NetworkInfo.State.DISCONNECTED
                && activeNetwork.getState() != NetworkInfo.State.DISCONNECTING
                && activeNetwork.isConnectedOrConnecting();

        if (isConnected) {
            // The extra info is a second source for the network name, checked alongside the
            // WifiInfo SSID.
            String ssid = activeNetwork.getExtraInfo();

            Log.d(TAG, "Hello WIFI connected");
            if (WifiApManager == null) {
                return null;
            }

            WifiInfo connectionInfo = WifiApManager.getConnectionInfo();
            if (connectionInfo == null) {
                Log.d(TAG, "Hello Utils.isConnectedToHotSpot null WifiInfo ");
                return null;
            }

            SupplicantState state = connectionInfo.getSupplicantState();
            NetworkInfo.DetailedState detailedState = WifiInfo.getDetailedStateOf(state);
            Log.d(TAG, "Hello Utils.isConnectedToHotSpot " + detailedState + " " + connectionInfo.getSSID());
            // OBTAINING_IPADDR is accepted so a device still acquiring its lease already counts,
            // as long as DHCP reports a server address.
            boolean isConnecting = detailedState == NetworkInfo.DetailedState.CONNECTED
                    || detailedState == NetworkInfo.DetailedState.OBTAINING_IPADDR;
            if (isConnecting) {

                String SSID = connectionInfo.getSSID();
                if (SSID == null) {
                    SSID = connectionInfo.getBSSID();
                }

                if (WifiApManager.isAppsHotSpotType(SSID)
                        || WifiApManager.isAppsHotSpotType(ssid)) {
                    // got valid hotspot
                    DhcpInfo dhcpInfo = WifiApManager.getDhcpInfo();
                    // The DHCP server on a hotspot client is the hotspot host. Zero means no
                    // server address is known, and then null is returned.
                    int addr = dhcpInfo.serverAddress;
                    if (addr != 0) {
                        Log.d(TAG, "Hello Utils.isConnectedToHotSpot Local = " + Utils.getIpString(connectionInfo.getIpAddress()));

                        return Utils.getIpString(addr);
                    }
                }
            }
            Log.d(TAG, "Hello Utils.updateNetworkSettings not connected ");
            return null;
        }
        Log.d(TAG, "Hello WIFI not connected ");
        return null;
    }


    /**
     * False when there is no location service or the GPS provider is off.
     */
    public static boolean isGPSEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Only cellular networks are examined. True means a mobile network is connected, and a
     * Wi-Fi-only connection gives false.
     */
    public static boolean isInternetConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Network[] networks = cm.getAllNetworks();

            for (Network network : networks) {
                NetworkInfo networkInfo = cm.getNetworkInfo(network);

                if (networkInfo != null) {
                    if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                        activeNetwork = networkInfo;
                        break;
                    }
                }
            }
        } else {
            activeNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        }
        return activeNetwork != null && activeNetwork.isConnected();
    }

    public static boolean isLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * True when the package manager can resolve the name; any NameNotFoundException means false.
     */
    public static boolean isPackageExisted(Context ctx, String packageName) {
        PackageManager pm = ctx.getPackageManager();
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return true;
    }

    /**
     * Reads one serialized object written by saveTransferList. Any failure, such as a missing
     * file, unknown class or wrong top-level type, yields null. The generic cast is erased, so
     * element types are not checked here.
     */
    @SuppressWarnings("unchecked")
    public static ArrayList<TransferFile> readTransferList(File file) {
        try {
            FileInputStream fis = new FileInputStream(file);
            ObjectInputStream ois = new ObjectInputStream(fis);
            ArrayList<TransferFile> listToReturn = (ArrayList<TransferFile>) ois.readObject();
            return listToReturn;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * createTempFile gives each call a distinct .part name in the Profiles folder. The returned
     * File is always profile.png, whether or not the compress and rename succeeded.
     */
    public static File saveProfilePic(Bitmap bitmap) {
        File dir = getDirectory(STORAGE_PATHS.DIR_PROFILES);
        File file = new File(dir, "profile.png");
        // Every connection saves the picture before sending it. Each save writes its own copy and
        // then moves it into place, so a connection that is sending the picture never reads one
        // that another connection is still writing.
        File part = null;

        FileOutputStream out = null;
        try {
            part = File.createTempFile("profile", ".part", dir);
            out = new FileOutputStream(part);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (part != null) {
            part.renameTo(file);
        }

        return file;
    }

    /**
     * Returns at once and does the work on a background thread. It loads the DeviceInfo saved
     * under the other device's name, or starts a new one. It then adds an entry to the list for
     * today's date key and saves the object back under the same name.
     */
    public static void saveTransferHistory(final Context context,
                                           final boolean isSender,
                                           final String otherDeviceName,
                                           final String senderPicPath,
                                           final long totalFileReceivedSize,
                                           final List<String> mTransferHistoryList) {

        AsyncTask<Context, Void, String> lTask = new AsyncTask<Context, Void, String>() {

            @Override
            public String doInBackground(Context... contexts) {
                Context context = contexts[0];
                String selfDeviceName = BackupPreferences.getInstance(context).getUserName();
                // deviceOne is always the sending side and deviceTwo the receiving side, whichever
                // role this device had.
                String deviceOneName = isSender ? selfDeviceName : otherDeviceName;
                String deviceTwoName = isSender ? otherDeviceName : selfDeviceName;
                DeviceInfo info = Prefs.getSavedObject(context, otherDeviceName, DeviceInfo.class);
                if (info == null) {
                    info = new DeviceInfo();
                }

                // The day string is the map key, so all transfers with one device on the same day
                // share one list.
                String currentDate = getStringFromDate(Calendar.getInstance().getTime());

                info.deviceName = otherDeviceName;
                // DeviceInfo fields hold other data here: macAddress keeps the picture path and
                // ipAddress the last transfer day.
                info.macAddress = senderPicPath;
                info.ipAddress = currentDate;

                Map<String, List<FileEntry>> filesByCategory = info.filesByCategory;

                List<FileEntry> files = null;
                if (filesByCategory == null) {
                    filesByCategory = new HashMap<>();
                } else {
                    files = filesByCategory.get(currentDate);
                }

                if (files == null) {
                    files = new ArrayList<>();
                }

                // FileEntry fields also hold other data: timestamp is the byte total, folderName
                // the sender, fileName the receiver, mimeType the picture path and fileSize the
                // number of history items. getTotalTransferSize depends on folderName and
                // timestamp keeping these meanings.
                FileEntry entry = new FileEntry();
                entry.subPaths = mTransferHistoryList;
                entry.timestamp = totalFileReceivedSize;
                entry.filePath = currentDate;
                entry.folderName = deviceOneName;
                entry.fileName = deviceTwoName;
                entry.mimeType = senderPicPath;
                entry.fileSize = mTransferHistoryList.size();

                // Inserting at index 0 keeps each day's list newest first.
                files.add(0, entry);
                filesByCategory.put(currentDate, files);

                info.filesByCategory = filesByCategory;
                Prefs.saveObject(context, info, otherDeviceName);
                return null;
            }
        };
        // THREAD_POOL_EXECUTOR lets this run in parallel instead of queuing behind other
        // AsyncTasks on the default serial executor.
        lTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, context);
    }

    /**
     * Replaces any file of the same name in the Profiles folder with the serialized list, for
     * readTransferList to read back. It returns null on any failure, including an element that is
     * not Serializable.
     */
    public static File saveTransferList(ArrayList<TransferFile> list, String fileName) {
        try {
            File dir = getDirectory(STORAGE_PATHS.DIR_PROFILES);
            File file = new File(dir, fileName);
            if (file.exists()) {
                file.delete();
            }

            FileOutputStream fileOutput = new FileOutputStream(file);
            ObjectOutputStream outputStream = new ObjectOutputStream(fileOutput);
            outputStream.writeObject(list);
            outputStream.close();
            fileOutput.close();

            return file;

        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    private interface MIME_TYPES {

        public static final String APK = "application/vnd.android.package-archive";
        public static final String AUDIO = "audio";
        public static final String PDF = "pdf";
        public static final String DOC = "text";
        public static final String IMAGE = "image";
        public static final String VIDEO = "video";
    }

    /**
     * Folder names under ROOT_DIRECTORY, where DIR_MAIN is the parent of all the others. The
     * leading dot in DIR_PROFILES hides that folder from listings that skip dot-files.
     */
    public interface STORAGE_PATHS {

        public static final String DIR_MAIN = "Tech_ShareGO";
        public static final String DIR_APPS = "Apps";
        public static final String DIR_ARCHIVED_APPS = "Archived";
        public static final String DIR_OTHER = "Other";
        public static final String DIR_DOC = "Documents";
        public static final String DIR_IMAGE = "Images";
        public static final String DIR_AUDIO = "Audios";
        public static final String DIR_VIDEO = "Videos";
        public static final String DIR_PROFILES = ".Profiles";
    }

    /**
     * Each value equals its constant's name.
     */
    public interface MSG_TYPE {
        public static final String TYPE = "TYPE";
        public static final String SENDER_CANCEL = "SENDER_CANCEL";
        public static final String DEVICE_INFO = "DEVICE_INFO";
        public static final String DEVICE_CONNECTED = "DEVICE_CONNECTED";
        public static final String DEVICE_DISCONNECTED = "DEVICE_DISCONNECTED";
        public static final String DEVICE_LOW_MEMORY = "DEVICE_LOW_MEMORY";
        public static final String LIST_TRANSFER = "LIST_TRANSFER";
        public static final String FILE_TRANSFER = "FILE_TRANSFER";
        public static final String FILE_TRANSFER_PROGRESS = "FILE_TRANSFER_PROGRESS";
        public static final String FILE_TRANSFER_COMPLETE = "FILE_TRANSFER_COMPLETE";
        public static final String FILE_TRANSFER_CANCELED = "FILE_TRANSFER_CANCELED";
        public static final String ERROR = "ERROR";
    }

    public interface EXTRA_PARAM {
        public static final String FILES_LIST = "files_list";
    }

    public interface INFO_EXTRA {
        public static final String MAC = "mac";
        public static final String NAME = "name";
        public static final String PIC = "pic";
        public static final String MESSAGE = "message";
        public static final String IP = "ip";
        public static final String HOTSPOT = "hotspot";
    }

    public interface TRANSFER_EXTRA {
        public static final String FILE_PATH = "FILE_PATH";
        public static final String FILE_PROGRESS = "FILE_PROGRESS";
        public static final String FILE_PROGRESS_TOTAL = "FILE_PROGRESS_TOTAL";
        public static final String POSITION = "POSITION";
        public static final String FILE_PROGRESS_TOTAL_TXT = "FILE_PROGRESS_TOTAL_TXT";
        public static final String FILE_PROGRESS_TXT = "FILE_PROGRESS_TXT";
        public static final String FILE_TIME_TXT = "FILE_TIME_TXT";
    }

    /**
     * Maps a payload string to an activity launch or a dialog, and null or an unknown payload does
     * nothing. The "gcm_force_appUpdate" case casts the context to Activity, so that payload needs
     * an Activity context.
     */
    public void DeeplinkingwithGame (Context context, String open){

        Log.d(TAG,"Hello DeeplinkingwithGame hi new test data " + open );

        if (open != null) {
            switch (open){
                case "software_update_check" :
                    context.startActivity(new Intent(context, SoftwareUpdatePromptActivity.class));
                    break;

                case "download_manager":
                    context.startActivity(new Intent(context, DashboardActivity.class));
                    break;

                case "status_downloader":
                    context.startActivity(new Intent(context, WA_StatusActivityLauncher.class));
                    break;

                case "history":
                    context.startActivity(new Intent(context, DeviceAndHistoryActivity.class));
                    break;

                case "received":
                    context.startActivity(new Intent(context, ReceivedDataActivity.class));
                    break;

                case "gcm_moreapp":
                    new AdsHelper().showMoreApps(context);
                    break;
                case "gcm_rateapp":
                    new DialogHost().showRateApp(context , false);
                    break;
                case "gcm_removeads":
                    AdManager.getInstance().showRemoveAds(context);
                    break;
                case "gcm_feedback":
                    new AdsHelper().showFeedbackDialog(context , "Please share your valuable feedback.");
                    break;
                case "gcm_shareapp":
                    new AdsHelper().showShareDialog(context , "Share this cool & fast performance app with friends & family");
                    break;
                case "gcm_force_appUpdate":
                    new AdsHelper().showUpdateDialog((Activity) context);
                    break;
                default:
                    break;

            }
        }
    }
    /**
     * The url argument only goes to AdManager.setOpenUrl, and the page that opens comes from
     * AppSettings.url. Only one branch can run because openType can equal just one of the three
     * literals. The custom-tab branch also requires a non-empty AppSettings.url and takes its
     * toolbar color from the app theme.
     */
    public void openGameUrl (Context mContext, String url){
        AdManager.getInstance().setOpenUrl(url);
        if (AdManager.getInstance().isOpenUrlEnabled()){
            Log.d(TAG, "Hello openGameUrl hi test  url " + AppSettings.openType +" " + AppSettings.deeplinkPayload );

            if (AppSettings.openType.equalsIgnoreCase("open_with_custom_tab")){
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                int colorInt = ContextCompat.getColor(mContext, R.color.app_theme_color);
                builder.setToolbarColor(colorInt);
                CustomTabsIntent customTabsIntent = builder.build();
                if (AppSettings.url != null && !AppSettings.url.equalsIgnoreCase("")){
                    Uri uri = Uri.parse(AppSettings.url);
                    customTabsIntent.intent.setData(uri);
                    ContextCompat.startActivity(mContext, customTabsIntent.intent, customTabsIntent.startAnimationBundle);
                }
            }
            if (AppSettings.openType.equalsIgnoreCase("open_with_chrome")){
                mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppSettings.url)));

            }
            if (AppSettings.openType.equalsIgnoreCase("open_with_deeplink")){

                // Routes the stored payload through the same switch used for direct deep links.
                DeeplinkingwithGame(mContext, AppSettings.deeplinkPayload);
            }
        }



    }
}
