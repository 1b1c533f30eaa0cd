/*
 * Measures the cache size of each installed app on a background thread and reports it through the
 * listener. Below Android O it sends one size query per package and the answers arrive later in
 * PackageStatsObserver. From O on, it sums StorageStatsManager cache bytes over every storage
 * volume, which needs usage access. Both paths count packages in scannedCount against totalCount
 * and add each package with a non-zero cache to cacheItems and totalCacheSize. After each package
 * they call publishIfComplete, which sends a single system-cache item once the counts match.
 */
package app.junk.task;

import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.os.AsyncTask;
import android.os.Build;
import android.os.RemoteException;
import android.os.UserHandle;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;

import analytics.util.AnalyticsHelper;
import app.junk.listener.JunkScanListener;
import app.junk.model.JunkItem;

import com.drasator.shareall.R;
import com.drasator.shareall.ShareAllApplication;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

public class CacheScanTask extends AsyncTask<Void, Void, Void> {
    /**
     * Packages with a non-zero cache, sorted largest first and handed over as the children of the
     * system-cache item.
     */
    public ArrayList<JunkItem> cacheItems;
    public Context mContext;
    public JunkScanListener mListener;
    public HashMap<String, String> packageLabels;
    /**
     * Packages processed so far, including failed or zero-size ones; compared with totalCount to
     * detect the end.
     */
    public int scannedCount;
    public int totalCount;
    /**
     * Sum of all non-zero package caches, used as the size of the system-cache item.
     */
    public long totalCacheSize = 0;


    // receives the per-package sizes requested through getPackageSizeInfo
    private class PackageStatsObserver extends IPackageStatsObserver.Stub {
        @Override
        public void onGetStatsCompleted(PackageStats packageStats, boolean succeeded) throws RemoteException {
            // Counted before the success check, so a failed query still moves the scan toward
            // completion.
            CacheScanTask.this.scannedCount = CacheScanTask.this.scannedCount + 1;
            if (packageStats != null && succeeded) {
                JunkItem item = new JunkItem();
                item.packageName = packageStats.packageName;
                item.name = (String) packageLabels.get(item.packageName);
                // Internal and external cache are added together; the label comes from the map
                // filled before the query was sent.
                item.mSize = packageStats.cacheSize + packageStats.externalCacheSize;
                // Zero-size packages are still reported through onItemFound below but stay out of
                // the result list.
                if (item.mSize > 0) {
                    cacheItems.add(item);
                    totalCacheSize += item.mSize;
                }
                mListener.onItemFound(item);
            }
            // Called after each answer, so the answer that brings the count to totalCount triggers
            // the final report.
            publishIfComplete();
        }
    }

    public CacheScanTask(Context context, JunkScanListener junkCleanActivity) {
        this.mContext = context;
        this.mListener = junkCleanActivity;
    }

    // getPackageSizeInfo is hidden, so it is called by reflection
    public void queryPackageSize(String str, IPackageStatsObserver.Stub stub) {
        try {
            PackageManager packageManager = ShareAllApplication.sInstance.getPackageManager();
            // The method is looked up on the runtime class of the package manager, and its result
            // comes back later through the stub.
            packageManager.getClass().getMethod("getPackageSizeInfo", new Class[]{String.class, IPackageStatsObserver.class}). invoke(packageManager, new Object[]{str, stub});
        } catch (Exception e) {
            // Any failure to find or invoke the method reports an empty result list.
            ArrayList arrayList = new ArrayList();
            mListener.onComplete(arrayList);
        }
    }

    @Override
    public Void doInBackground(Void... voidArr) {
        this.mListener.onBegin();
        PackageManager packageManager = ShareAllApplication.sInstance.getPackageManager();
        List<ApplicationInfo> installedApplications = packageManager.getInstalledApplications(PackageManager.GET_GIDS);
        PackageStatsObserver observer = new PackageStatsObserver();
        this.scannedCount = 0;
        // totalCount is the installed package count, the target scannedCount must reach before
        // publishIfComplete reports.
        this.totalCount = installedApplications.size();
        this.cacheItems = new ArrayList();
        this.packageLabels = new HashMap();
        // Below Android O the sizes come through the per-package query; from O on they come from
        // StorageStatsManager.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            try {
                for (int i = 0; i < this.totalCount; i++) {
                    ApplicationInfo applicationInfo = (ApplicationInfo) installedApplications.get(i);
                    // The label is stored before the query so the observer can name the item when
                    // its answer arrives.
                    this.packageLabels.put(applicationInfo.packageName, packageManager.getApplicationLabel(applicationInfo).toString());
                    queryPackageSize(applicationInfo.packageName, observer);
                }
            } catch (Exception e) {
                ArrayList arrayList = new ArrayList();
                this.mListener.onComplete(arrayList);
            }
        } else if (AnalyticsHelper.hasUsageAccess(this.mContext)) {
            // These service names are the values of Context.STORAGE_STATS_SERVICE and
            // Context.STORAGE_SERVICE.
            StorageStatsManager storageStatsManager = (StorageStatsManager) this.mContext.getSystemService("storagestats");
            StorageManager storageManager = (StorageManager) this.mContext.getSystemService("storage");
            // If either service is missing, the scan returns without reporting a result.
            if (!(storageManager == null || storageStatsManager == null)) {
                List<StorageVolume> storageVolumes = storageManager.getStorageVolumes();
                UserHandle myUserHandle = android.os.Process.myUserHandle();
                try {
                    for (ApplicationInfo applicationInfo : installedApplications) {
                        this.packageLabels.put(applicationInfo.packageName, packageManager.getApplicationLabel(applicationInfo).toString());
                        long cacheSize = 0;
                        // sum the cache of the package over all storage volumes
                        for (StorageVolume volume : storageVolumes) {
                            String uuidString = volume.getUuid();
                            // A volume without a UUID is the primary one and is queried as
                            // UUID_DEFAULT.
                            // A failure on one volume skips only that volume, and the package
                            // keeps the sum from the other volumes.
                            try {
                                UUID uuid = uuidString == null ? StorageManager.UUID_DEFAULT : UUID.fromString(uuidString);
                                cacheSize += storageStatsManager.queryStatsForPackage(uuid, applicationInfo.packageName, myUserHandle).getCacheBytes();
                            } catch (PackageManager.NameNotFoundException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            } catch (IllegalArgumentException e) {
                                e.printStackTrace();
                            }
                        }
                        // Each package counts once whatever happened on its volumes, so
                        // scannedCount reaches totalCount after the last one.
                        this.scannedCount = this.scannedCount + 1;
                        JunkItem item = new JunkItem();
                        item.packageName = applicationInfo.packageName;
                        item.name = (String) this.packageLabels.get(item.packageName);
                        item.mSize = cacheSize;
                        if (item.mSize > 0) {
                            this.cacheItems.add(item);
                            this.totalCacheSize += item.mSize;
                        }
                        this.mListener.onItemFound(item);
                        // Called after every package; with three packages only the third call
                        // reports.
                        publishIfComplete();
                    }
                    return null;
                } catch (Exception e) {
                    // Any other failure in the loop reports an empty result list.
                    ArrayList arrayList = new ArrayList();
                    this.mListener.onComplete(arrayList);
                }
            }
        } else {
            // Without usage access, the usage-access settings screen is opened and the scan
            // returns without a result.
            this.mContext.startActivity(new Intent("android.settings.USAGE_ACCESS_SETTINGS").addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY));
            return null;
        }
        return null;
    }

    // once every package is counted, reports one system cache group holding all entries
    public final void publishIfComplete() {
        // Example: with 120 installed packages, only the 120th counted package passes this test.
        if (this.scannedCount == this.totalCount) {
            JunkItem junkItem = new JunkItem();
            junkItem.name = ShareAllApplication.sInstance.getString(R.string.system_cache);
            junkItem.mSize = this.totalCacheSize;
            // Sort ascending by size and then reverse, to get the largest cache first.
            Collections.sort(this.cacheItems);
            Collections.reverse(this.cacheItems);
            junkItem.children = this.cacheItems;
            // The group item is marked as a non-expandable leaf and sent alone in a one-element
            // list.
            junkItem.isLeaf = true;
            junkItem.isExpandable = false;
            ArrayList arrayList = new ArrayList();
            arrayList.add(junkItem);
            this.mListener.onComplete(arrayList);
        }
    }
}
