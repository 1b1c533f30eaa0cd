/*
 * Lists the apps whose package names AppPrefs keeps as the varies list, with name, size and date
 * headers that reorder them. Each onResume cancels any unfinished LoadAppsTask, creates fresh
 * lists and, when names are stored, starts a new task. That task resolves the names through
 * PackageManager off the UI thread, then saves the resolved names back, sorts by name and installs
 * an AppListAdapter. Header listeners reach apps, adapter and value through the static accessors.
 */
package app.update;

import android.app.ProgressDialog;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.drasator.shareall.R;

import app.util.AppUtils;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class AppListFragment extends Fragment {

    public FirebaseAnalytics analytics;
    public ListView listView;
    public TextView noAppsView,sizeText,dateText,nameText;
    public RelativeLayout dateHeader,sizeHeader,nameHeader;
    public AppPrefs prefs;
    public ImageView sizeImg,dateImg,nameImg;

    public ArrayList<String> packageNames;
    /**
     * Names that resolved in the latest load; saved back to AppPrefs, so names that fail to
     * resolve drop out of the stored list.
     */
    public ArrayList<String> installedPackages;
    public List<AppInfo> apps;
    /**
     * Replaced in onCreateView by the intent's "_data" extra, which is null when the activity did
     * not supply it.
     */
    public String value = "";
    public ProgressDialog progress = null;
    public PackageManager packageManager = null;
    /**
     * Latest load; cancelled on resume and on destroy unless it has finished.
     */
    public LoadAppsTask loadTask;

    public AppListAdapter adapter;

    /**
     * All three sort flags start false, so the first click on the date header takes its
     * ascending-icon branch.
     */
    public AppListFragment() {

        dateAscending = false;
        nameAscending = false;
        sizeAscending = false;
    }

    /**
     * Static accessors let classes outside the fragment, such as DateSortClickListener, read its
     * fields; the setters return the value they store.
     */
    public static ProgressDialog getProgress(AppListFragment fragment) {
        return fragment.progress;
    }

    public static ListView getListView(AppListFragment fragment) {
        return fragment.listView;
    }

    public static ArrayList getPackageNames(AppListFragment fragment) {
        return fragment.packageNames;
    }

    public static PackageManager getPackageManager(AppListFragment fragment) {
        return fragment.packageManager;
    }

    public static ArrayList getInstalledPackages(AppListFragment fragment) {
        return fragment.installedPackages;
    }

    public static List getApps(AppListFragment fragment) {
        return fragment.apps;
    }

    public static AppPrefs getPrefs(AppListFragment fragment) {
        return fragment.prefs;
    }

    public static AppListAdapter getAdapter(AppListFragment fragment) {
        return fragment.adapter;
    }

    public static String getValue(AppListFragment fragment) {
        return fragment.value;
    }

    public static FirebaseAnalytics getAnalytics(AppListFragment fragment) {
        return fragment.analytics;
    }

    public static ProgressDialog setProgress(AppListFragment fragment, ProgressDialog progress) {
        fragment.progress = progress;
        return progress;
    }

    public static AppListAdapter setAdapter(AppListFragment fragment, AppListAdapter adapter) {
        fragment.adapter = adapter;
        return adapter;
    }

    /**
     * Gives one decimal in powers of 1024. digitGroups is the floor of log base 1024: for 1536
     * bytes, log10(1536)/log10(1024) ≈ 1.06 gives group 1, and 1536/1024 = 1.5 prints "1.5 KB".
     * Input of zero or less returns "0" with no unit and never reaches log10.
     */
    public static String formatSize(long bytes) {

        if (bytes <= 0) return "0";
        String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
        int digitGroups = (int) (Math.log10(bytes) / Math.log10(1024));
        // Groups thousands, so 1023 bytes, still group 0, prints "1,023 B".
        DecimalFormat df = new DecimalFormat("#,##0.#");
        return df.format(bytes / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.tentaiveupdate, container, false);

        packageManager = getContext().getPackageManager();
        prefs = new AppPrefs(getContext());
        // Read once per view creation; DateSortClickListener compares it with "Update Found"
        // before sorting.
        value = getActivity().getIntent().getStringExtra("_data");

        System.out.println("here is the value " + value);

        listView = (ListView) view.findViewById(R.id.listdownloadedapp);
        noAppsView = (TextView) view.findViewById(R.id.noapps);

        installedPackages = new ArrayList<>();
        nameText = (TextView) view.findViewById(R.id.name);
        dateText = (TextView) view.findViewById(R.id.date);
        sizeText = (TextView) view.findViewById(R.id.size);

        dateImg = (ImageView) view.findViewById(R.id.dateImg);
        sizeImg = (ImageView) view.findViewById(R.id.sizeImg);
        nameImg = (ImageView) view.findViewById(R.id.nameImg);
        dateHeader = (RelativeLayout) view.findViewById(R.id.dateAsc_Des);
        sizeHeader = (RelativeLayout) view.findViewById(R.id.sizeAsc_Des);
        nameHeader = (RelativeLayout) view.findViewById(R.id.nameAsc_Des);
        nameHeader.setOnClickListener(new AppListNameSortListener(this));
        sizeHeader.setOnClickListener(new AppListSizeSortListener(this));
        dateHeader.setOnClickListener(new DateSortClickListener(this));

        analytics = FirebaseAnalytics.getInstance(getActivity());
        analytics.setCurrentScreen(getActivity(), "TentaiveFragment", "TentativeFragment");
        return view;
    }

    /**
     * An AsyncTask cancelled here gets onCancelled instead of onPostExecute, so no adapter is set
     * on a dying fragment. The dialog is dismissed here because onPostExecute would otherwise have
     * done it.
     */
    @Override
    public void onDestroy() {

        if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED) {
            loadTask.cancel(true);
        }
        if (progress != null) {
            progress.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Boxed flags toggled by the header listeners; the constructor sets them, so unboxing in a
     * click never meets null.
     */
    public Boolean dateAscending;
    public Boolean nameAscending;
    public Boolean sizeAscending;
    /**
     * Reloads on every resume so changes made while away are picked up. The old task is cancelled
     * and the lists are replaced before the new task is built, because the task captures apps and
     * installedPackages when it is constructed.
     */
    @Override
    public void onResume() {

        super.onResume();
        if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED) {
            loadTask.cancel(true);
        }
        if (progress != null) {
            progress.dismiss();
        }

        apps = new ArrayList<>();
        installedPackages = new ArrayList<>();
        packageNames = prefs.getVariesList();


        // With no stored names, no task starts and only the empty view shows.
        if (packageNames.size() > 0) {
            listView.setVisibility(View.VISIBLE);
            noAppsView.setVisibility(View.GONE);
            loadTask = new LoadAppsTask();
            loadTask.execute();
        } else {
            noAppsView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }

    }

    /**
     * Resolves each stored name to an AppInfo in the background, then publishes the sorted rows on
     * the UI thread. doInBackground reads packageNames and packageManager from the fragment
     * directly.
     */
    class LoadAppsTask extends AsyncTask<Void, Void, Void> {
        // The lists of the resume that started this task, so an older task never fills newer ones.
        private final List<AppInfo> taskApps = apps;
        private final ArrayList<String> taskPackages = installedPackages;

        @Override
        protected void onPreExecute() {

            // Runs on the UI thread before the background work. The dialog is dismissed in
            // onPostExecute, on the next resume or in onDestroy.
            progress = ProgressDialog.show(getContext(), null, "Please Wait...");
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {


            for (int i = 0; i < packageNames.size(); i++) {
                AppInfo currentApp = new AppInfo();

                // Each name is looked up on its own. Any exception, such as NameNotFoundException
                // for a package no longer installed, is printed and only that package is skipped.
                try {
                    currentApp.image = packageManager.getApplicationIcon(packageManager.getApplicationInfo(packageNames.get(i), PackageManager.GET_META_DATA));
                    String name = packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageNames.get(i), PackageManager.GET_META_DATA)).toString();
                    System.out.println("data is " + "App Name " + name);
                    currentApp.appName = name;
                    SimpleDateFormat fmt = new SimpleDateFormat("dd/MM/yyyy");
                    // Size is the byte length of the file at publicSourceDir; the name counts as
                    // resolved once it is added here.
                    ApplicationInfo app = packageManager.getApplicationInfo(packageNames.get(i), 0);
                    if (app != null) {
                        File file = new File(app.publicSourceDir);

                        long filesize = file.length();

                        System.out.println("Size of APP "+filesize);
                        currentApp. size = filesize;
                        currentApp.  sizeLabel = formatSize(filesize);
                        currentApp. packageName = packageNames.get(i);
                        taskPackages.add(packageNames.get(i));
                        System.out.println("package name is here " + packageNames.get(i));
                    }

                    // If this lookup throws, the name is already recorded as resolved but no row
                    // is added for it.
                    PackageInfo packageInfo = packageManager.getPackageInfo(packageNames.get(i), 0);
                    if (packageInfo != null) {
                        currentApp. firstInstallTime = packageInfo.firstInstallTime;
                        currentApp. installDate = fmt.format(new Date(currentApp.firstInstallTime));
                        String versionName = packageInfo.versionName;
                        System.out.println("this is version name " + versionName);
                    }
                    // Rows are added only after every lookup succeeded, so each row has a non-null
                    // appName for the name comparators.
                    taskApps.add(currentApp);

                } catch (Exception e) {

                    e.printStackTrace();
                }


            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {

            // Saving first rewrites the stored list to the resolved names. The sort runs before
            // the attach check, so apps is ordered either way.
            prefs.setVariesList(installedPackages);
            Collections.sort(apps, new AppListNameComparator(this));

            // When the fragment is detached, no views are touched and the dialog is left for
            // onDestroy to dismiss.
            if (getActivity() != null && isAdded()) {
                // Header state matches the name sort just done: the name header is highlighted
                // with its icon set, and size and date are reset.
                AppUtils.setDrawableFromResource(AppListFragment.this, R.drawable.icon_sort_des, nameImg);
                AppUtils.setDrawableFromResource(AppListFragment.this, R.drawable.sort_icon_up, sizeImg);
                AppUtils.setDrawableFromResource(AppListFragment.this, R.drawable.sort_icon_up, dateImg);
                nameText.setTextColor(Color.parseColor("#17d7ef"));
                sizeText.setTextColor(Color.parseColor("#ffffff"));
                dateText.setTextColor(Color.parseColor("#ffffff"));
                // A new adapter wraps the same apps list that the header listeners later sort and
                // pass to replaceItems.
                adapter = new AppListAdapter(getContext(), apps, value, analytics);
                listView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                progress.dismiss();
            }


        }
        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }
    }

}
