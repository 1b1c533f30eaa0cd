package com.drasator.shareall.softwareupdate;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.drasator.shareall.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import app.ads.AdManager;
import app.update.AppDateSortClickListener;
import app.update.AppInfo;
import app.update.AppListAdapter;
import app.update.AppListFragment;
import app.update.AppNameComparator;
import app.update.AppPrefs;
import app.update.AppSizeSortClickListener;
import app.update.ScanAppNameComparator;
import app.update.SearchTextWatcher;
import app.update.SortClickListener;
import app.update.UpdateAppNameComparator;

/**
 * App list for the "_data" extra: "Downloaded Apps" (user apps), "System Apps", "Update Found" (the
 * stored pending list) or "_key_notification" (pending plus varies list), with search and sorting by
 * name, size and install date. A row opens DownLoadAppDetails with request code 74.
 */
public class UpdateForDownLoadedApp extends AppCompatActivity {

    public ListView listView;
    public View emptyView;
    public View noAppsView;
    public View nameSortIcon, sizeSortIcon, dateSortIcon;
    public TextView nameText, sizeText, dateText;
    public boolean ascending, sizeAscending, dateAscending;
    public boolean scanned;
    public EditText searchEdit;
    public String value;
    public AppPrefs prefs;
    public AppListAdapter adapter;
    public FirebaseAnalytics analytics;
    public ArrayList<String> pendingPackages = new ArrayList<>();
    public List<AppInfo> downloadedApps = new ArrayList<>();
    public List<AppInfo> systemApps = new ArrayList<>();
    public List<AppInfo> updateApps = new ArrayList<>();

    public static String getValue(UpdateForDownLoadedApp activity) {
        return activity.value;
    }

    public static AppListAdapter getAdapter(UpdateForDownLoadedApp activity) {
        return activity.adapter;
    }

    public static List<AppInfo> getDownloadedApps(UpdateForDownLoadedApp activity) {
        return activity.downloadedApps;
    }

    public static List<AppInfo> getSystemApps(UpdateForDownLoadedApp activity) {
        return activity.systemApps;
    }

    public static List<AppInfo> getUpdateApps(UpdateForDownLoadedApp activity) {
        return activity.updateApps;
    }

    public static ArrayList<String> getPendingPackages(UpdateForDownLoadedApp activity) {
        return activity.pendingPackages;
    }

    public static ArrayList<String> setPendingPackages(UpdateForDownLoadedApp activity, ArrayList<String> packages) {
        activity.pendingPackages = packages;
        return packages;
    }

    public static AppPrefs getPrefs(UpdateForDownLoadedApp activity) {
        return activity.prefs;
    }

    public static EditText getSearchEdit(UpdateForDownLoadedApp activity) {
        return activity.searchEdit;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.update_for_downloaded_app);
        value = getIntent().getStringExtra("_data");
        if (value == null) {
            value = "Update Found";
        }
        prefs = new AppPrefs(this);
        analytics = FirebaseAnalytics.getInstance(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(value.equalsIgnoreCase("_key_notification") ? "Update Found" : value);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((LinearLayout) findViewById(R.id.adsbanner)).addView(AdManager.getInstance().getBannerView(this));

        listView = findViewById(R.id.listdownloadedapp);
        emptyView = findViewById(R.id.empty_view);
        noAppsView = findViewById(R.id.noapps);
        nameText = findViewById(R.id.name);
        sizeText = findViewById(R.id.size);
        dateText = findViewById(R.id.date);
        nameSortIcon = findViewById(R.id.nameImg);
        sizeSortIcon = findViewById(R.id.sizeImg);
        dateSortIcon = findViewById(R.id.dateImg);
        findViewById(R.id.nameAsc_Des).setOnClickListener(new SortClickListener(this));
        findViewById(R.id.sizeAsc_Des).setOnClickListener(new AppSizeSortClickListener(this));
        findViewById(R.id.dateAsc_Des).setOnClickListener(new AppDateSortClickListener(this));
        searchEdit = findViewById(R.id.search_edit);
        searchEdit.addTextChangedListener(new SearchTextWatcher(this));
        loadList();
    }

    /**
     * Starts the task for this screen's list. An empty pending list is first filled by a one-shot
     * check in ScanPromptActivity (request code 76).
     */
    public final void loadList() {
        if (value.equalsIgnoreCase("Downloaded Apps")) {
            new DownloadedAppsTask().execute();
        } else if (value.equalsIgnoreCase("System Apps")) {
            new SystemAppsTask().execute();
        } else {
            pendingPackages = prefs.getUpdateList();
            if (value.equalsIgnoreCase("_key_notification")) {
                pendingPackages.addAll(prefs.getVariesList());
            }
            if (pendingPackages.size() > 0) {
                new UpdateFoundTask().execute();
            } else if (!scanned) {
                startActivityForResult(new Intent(this, ScanPromptActivity.class), 76);
            } else {
                showList(updateApps);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 76) {
            scanned = true;
            loadList();
        } else if (requestCode == 74 && resultCode == RESULT_OK && data != null && data.hasExtra("isUninstalled")) {
            setResult(RESULT_OK, data);
            loadList();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns null for a package that is not installed.
     */
    public final AppInfo loadApp(String packageName) {
        PackageManager packageManager = getPackageManager();
        try {
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            AppInfo info = new AppInfo();
            info.image = packageManager.getApplicationIcon(applicationInfo);
            info.appName = packageManager.getApplicationLabel(applicationInfo);
            info.packageName = packageName;
            info.size = applicationInfo.publicSourceDir == null ? 0 : new File(applicationInfo.publicSourceDir).length();
            info.sizeLabel = AppListFragment.formatSize(info.size);
            info.firstInstallTime = packageInfo.firstInstallTime;
            info.installDate = new SimpleDateFormat("dd/MM/yyyy").format(new Date(info.firstInstallTime));
            return info;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public final void loadInstalled(List<AppInfo> apps, boolean system) {
        apps.clear();
        for (ApplicationInfo applicationInfo : getPackageManager().getInstalledApplications(0)) {
            if (((applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) == system) {
                AppInfo info = loadApp(applicationInfo.packageName);
                if (info != null) {
                    apps.add(info);
                }
            }
        }
    }

    public final void showList(List<AppInfo> apps) {
        emptyView.setVisibility(View.GONE);
        if (apps.size() > 0) {
            listView.setVisibility(View.VISIBLE);
            noAppsView.setVisibility(View.GONE);
        } else {
            listView.setVisibility(View.GONE);
            noAppsView.setVisibility(View.VISIBLE);
        }
        adapter = new AppListAdapter(this, apps, value, analytics);
        listView.setAdapter(adapter);
    }

    public class DownloadedAppsTask extends AsyncTask<Void, Void, Void> {
        private final List<AppInfo> loaded = new ArrayList<>();

        @Override
        protected Void doInBackground(Void... voids) {
            loadInstalled(loaded, false);
            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            downloadedApps.clear();
            downloadedApps.addAll(loaded);
            Collections.sort(downloadedApps, new AppNameComparator(this));
            showList(downloadedApps);
        }
    }

    public class SystemAppsTask extends AsyncTask<Void, Void, Void> {
        private final List<AppInfo> loaded = new ArrayList<>();

        @Override
        protected Void doInBackground(Void... voids) {
            loadInstalled(loaded, true);
            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            systemApps.clear();
            systemApps.addAll(loaded);
            Collections.sort(systemApps, new ScanAppNameComparator(this));
            showList(systemApps);
        }
    }

    public class UpdateFoundTask extends AsyncTask<Void, Void, Void> {
        private final List<AppInfo> loaded = new ArrayList<>();

        @Override
        protected Void doInBackground(Void... voids) {
            for (String packageName : pendingPackages) {
                AppInfo info = packageName == null ? null : loadApp(packageName);
                if (info != null) {
                    loaded.add(info);
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            updateApps.clear();
            updateApps.addAll(loaded);
            Collections.sort(updateApps, new UpdateAppNameComparator(this));
            showList(updateApps);
        }
    }
}
