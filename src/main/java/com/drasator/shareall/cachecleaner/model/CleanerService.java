package com.drasator.shareall.cachecleaner.model;

import android.Manifest;
import android.app.Service;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageDataObserver;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.os.AsyncTask;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.os.Process;
import android.os.storage.StorageManager;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import analytics.util.AnalyticsHelper;
import lib.tools.cache.cleaner.model.CleanerItem;

/**
 * Bound service of the cache cleaner: measures the cache of every installed app and clears the app
 * caches it can reach. Results go to the listener on the main thread.
 */
public class CleanerService extends Service {

    public interface CleanerListener {
        void onScanStarted(Context context);

        void onScanProgress(Context context, int current, int total);

        void onScanResults(Context context, List<CleanerItem> items);

        void onCleaningStarted(Context context);

        void onCleanFinished(Context context, boolean cleaned);
    }

    public class LocalBinder extends Binder {
        public CleanerService getService() {
            return CleanerService.this;
        }
    }

    public final IBinder binder = new LocalBinder();
    public CleanerListener listener;
    public List<CleanerItem> items = new ArrayList<>();
    public boolean scanning;
    public boolean cleaning;
    public long cacheSize;

    public static boolean hasStoragePermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public void setOnActionListener(CleanerListener listener) {
        this.listener = listener;
    }

    public boolean isScanning() {
        return scanning;
    }

    public boolean isCleaning() {
        return cleaning;
    }

    public long getCacheSize() {
        return cacheSize;
    }

    public void scanCache() {
        scanning = true;
        new ScanTask().execute();
    }

    public void cleanCache() {
        cleaning = true;
        new CleanTask().execute();
    }

    /**
     * Cache bytes of one app: StorageStatsManager from API 26 (needs usage access), the hidden size
     * call before that.
     */
    public long queryCacheSize(ApplicationInfo applicationInfo) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                StorageStatsManager statsManager = (StorageStatsManager) getSystemService(Context.STORAGE_STATS_SERVICE);
                return statsManager.queryStatsForPackage(StorageManager.UUID_DEFAULT, applicationInfo.packageName, Process.myUserHandle()).getCacheBytes();
            }
            final long[] size = new long[1];
            final CountDownLatch latch = new CountDownLatch(1);
            PackageManager packageManager = getPackageManager();
            packageManager.getClass().getMethod("getPackageSizeInfo", String.class, IPackageStatsObserver.class).invoke(packageManager, applicationInfo.packageName, new IPackageStatsObserver.Stub() {
                @Override
                public void onGetStatsCompleted(PackageStats stats, boolean succeeded) {
                    if (stats != null && succeeded) {
                        size[0] = stats.cacheSize + stats.externalCacheSize;
                    }
                    latch.countDown();
                }
            });
            latch.await(5, TimeUnit.SECONDS);
            return size[0];
        } catch (Exception e) {
            return 0;
        }
    }

    private class ScanTask extends AsyncTask<Void, Integer, List<CleanerItem>> {
        @Override
        protected void onPreExecute() {
            if (listener != null) {
                listener.onScanStarted(CleanerService.this);
            }
        }

        @Override
        protected List<CleanerItem> doInBackground(Void... voids) {
            PackageManager packageManager = getPackageManager();
            List<ApplicationInfo> apps = packageManager.getInstalledApplications(0);
            List<CleanerItem> found = new ArrayList<>();
            for (int i = 0; i < apps.size(); i++) {
                ApplicationInfo applicationInfo = apps.get(i);
                long size = queryCacheSize(applicationInfo);
                if (size > 0) {
                    found.add(new CleanerItem(applicationInfo.packageName, packageManager.getApplicationLabel(applicationInfo).toString(),
                            packageManager.getApplicationIcon(applicationInfo), size));
                }
                publishProgress(i + 1, apps.size());
            }
            return found;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            if (listener != null) {
                listener.onScanProgress(CleanerService.this, values[0], values[1]);
            }
        }

        @Override
        protected void onPostExecute(List<CleanerItem> result) {
            items = result;
            cacheSize = 0;
            for (CleanerItem item : result) {
                cacheSize += item.cacheSize;
            }
            scanning = false;
            if (listener != null) {
                listener.onScanResults(CleanerService.this, new ArrayList<>(result));
            }
        }
    }

    private class CleanTask extends AsyncTask<Void, Void, Boolean> {
        @Override
        protected void onPreExecute() {
            if (listener != null) {
                listener.onCleaningStarted(CleanerService.this);
            }
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            // Each app's external cache lies beside this app's own, e.g. Android/data/<package>/cache.
            File ownCache = getExternalCacheDir();
            boolean freed = false;
            if (ownCache != null) {
                for (CleanerItem item : items) {
                    File cacheDir = new File(ownCache.getAbsolutePath().replace(getPackageName(), item.packageName));
                    if (cacheDir.isDirectory()) {
                        AnalyticsHelper.deleteDir(cacheDir);
                        freed = true;
                    }
                }
            }
            // The internal caches can only be freed through the hidden system call.
            try {
                PackageManager packageManager = getPackageManager();
                packageManager.getClass().getMethod("freeStorageAndNotify", long.class, IPackageDataObserver.class).invoke(packageManager, Long.MAX_VALUE, null);
                freed = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return freed && !items.isEmpty();
        }

        @Override
        protected void onPostExecute(Boolean cleaned) {
            items = new ArrayList<>();
            cacheSize = 0;
            cleaning = false;
            if (listener != null) {
                listener.onCleanFinished(CleanerService.this, cleaned);
            }
        }
    }
}
