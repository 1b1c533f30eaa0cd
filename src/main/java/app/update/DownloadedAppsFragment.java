/*
 * Lists the packages saved in AppPrefs' update list, showing each one's icon, label, APK size and
 * first install date. Each onResume reads the stored list afresh and starts a LoadAppsTask that
 * resolves the packages through PackageManager off the main thread; its onPostExecute writes the
 * resolved packages back to the store, sorts the apps by name, resets the sort header to the name
 * column and binds a new AppListAdapter. onCreateView must run before onResume because it sets the
 * package manager, the store and the views the task uses.
 */
package app.update;

import android.app.ProgressDialog;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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

public class DownloadedAppsFragment extends Fragment {
    /**
     * Progress dialog shown by the task's onPreExecute and dismissed in onPostExecute, onResume
     * and onDestroy.
     */
    public ProgressDialog progress = null;
    public PackageManager packageManager = null;
    /**
     * Intent extra "_data", passed on to every adapter the task creates; null when the extra is
     * missing.
     */
    public String value = "";
    public TextView noAppsText, dateText, nameText, sizeText;
    public ArrayList<String> updatePackages;
    public AppPrefs store;
    public ArrayList<String> data;
    public List<AppInfo> apps;
    public ListView listView;
    public AppListAdapter adapter;
    public RelativeLayout dateSortLayout, sizeSortLayout, nameSortLayout;
    public LoadAppsTask loadTask;
    public ImageView dateSortIcon, sizeSortIcon, nameSortIcon;
    public Boolean dateAscending = false, sizeAscending = false, nameAscending = false;
    public FirebaseAnalytics analytics;

    /**
     * Static accessors that hand out the fragment's fields as they are at call time; the adapter
     * stays null until the first load finishes.
     */
    public static AppListAdapter getAdapter(DownloadedAppsFragment fragment) {
        return fragment.adapter;
    }

    public static List<AppInfo> getApps(DownloadedAppsFragment fragment) {
        return fragment.apps;
    }

    public static String getValue(DownloadedAppsFragment fragment) {
        return fragment.value;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fixupdate, container, false);

        packageManager = getContext().getPackageManager();

        store = new AppPrefs(getContext());
        value = getActivity().getIntent().getStringExtra("_data");
        System.out.println(AppUtils.newStringBuilder("here is the value ").append(value).toString());
        analytics = FirebaseAnalytics.getInstance(getActivity());
        analytics.setCurrentScreen(getActivity(), "FixUpdateFragment", "FixUpdateFragment");

        listView = (ListView) view.findViewById(R.id.listdownloadedapp);

        noAppsText = (TextView) view.findViewById(R.id.noapps);

        updatePackages = new ArrayList<>();

        dateText = view.findViewById(R.id.date);
        nameText = view.findViewById(R.id.name);
        sizeText = view.findViewById(R.id.size);

        dateSortIcon = view.findViewById(R.id.dateImg);
        sizeSortIcon = view.findViewById(R.id.sizeImg);
        nameSortIcon = view.findViewById(R.id.nameImg);

        dateSortLayout = view.findViewById(R.id.dateAsc_Des);
        sizeSortLayout = view.findViewById(R.id.sizeAsc_Des);
        nameSortLayout = view.findViewById(R.id.nameAsc_Des);

        // Each header layout gets its own click listener holding this fragment.
        nameSortLayout.setOnClickListener(new UpdateNameSortClickListener(this));
        sizeSortLayout.setOnClickListener(new UpdateSizeSortClickListener(this));
        dateSortLayout.setOnClickListener(new UpdateDateSortClickListener(this));

        return view;

    }

    @Override
    public void onDestroy() {

        // Cancels a load still running and closes its dialog so neither outlives the fragment.
        if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED) {
            loadTask.cancel(true);
        }

        if (progress != null) {
            progress.dismiss();
        }
        super.onDestroy();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Cancelling first keeps at most one load active per resume; the lists are then replaced
        // rather than cleared, because the cancelled task still holds the old ones.
        if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED) {
            loadTask.cancel(true);
        }
        if (progress != null) {
            progress.dismiss();
        }
        apps = new ArrayList<>();
        updatePackages = new ArrayList<>();

        data = store.getUpdateList();

        // With an empty stored list no task starts: the list view is hidden, the empty text is
        // shown and the previous adapter, if any, remains set.
        if (data.size() > 0) {

            listView.setVisibility(View.VISIBLE);
            noAppsText.setVisibility(View.GONE);

            loadTask = new LoadAppsTask();
            loadTask.execute();


        } else {

            noAppsText.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);

        }

    }

    /**
     * Scales bytes to the largest power of 1024 not above them: 1536 gives digitGroups 1 and "1.5
     * KB", 1023 gives "1,023 B"; zero or negative sizes return "0".
     */
    public static String formatFileSize(long size) {
        if (size <= 0) return "0";
        final String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        return new DecimalFormat("#,##0.#").format(size /
                Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    /**
     * Inner class, so it reads the fragment's data, packageManager and store directly and must be
     * created after onCreateView.
     */
    class LoadAppsTask extends AsyncTask<Void, Void, Void> {
        // The lists of the resume that started this task, so an older task never fills newer ones.
        private final List<AppInfo> taskApps = apps;
        private final ArrayList<String> taskPackages = updatePackages;

        @Override
        protected Void doInBackground(Void... voids) {

            for (int i = 0; i < data.size(); i++) {
                AppInfo info = new AppInfo();

                // Each package has its own try, so one that cannot be resolved is skipped and the
                // loop goes on with the next.
                try {
                    Drawable icon = packageManager.getApplicationIcon(packageManager
                            .getApplicationInfo(data.get(i), PackageManager.GET_META_DATA));

                    String data1 = packageManager.getApplicationLabel(packageManager
                            .getApplicationInfo(data.get(i), PackageManager.GET_META_DATA)).toString();
                    System.out.println("data is App Name " + data1);
                    info.image = icon;
                    info.appName = data1;

                    SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");

                    // The APK at publicSourceDir gives the size in bytes, and the package joins
                    // taskPackages only here; if a later lookup throws, it is in taskPackages but
                    // not in taskApps.
                    ApplicationInfo applicationInformation = packageManager.getApplicationInfo(data.get(i), 0);
                    if (null != applicationInformation) {
                        final File file = new File(applicationInformation.publicSourceDir);
                        long appSize = file.length();
                        System.out.println("Size of APP " + appSize);
                        info.size = appSize;
                        info.sizeLabel = formatFileSize(appSize);
                        info.packageName = data.get(i);

                        taskPackages.add(data.get(i));

                    }

                    PackageInfo pInfo = packageManager.getPackageInfo(data.get(i), 0);

                    if (null != pInfo) {
                        info.firstInstallTime = pInfo.firstInstallTime;
                        // firstInstallTime is in milliseconds since the epoch and is shown as
                        // dd/MM/yyyy.
                        info.installDate = formatter.format(new Date(info.firstInstallTime));
                        String version = pInfo.versionName;

                    }

                    // Added only when every lookup above succeeded.
                    taskApps.add(info);
                } catch (Exception e) {

                    e.printStackTrace();

                }
            }

            return null;
        }

        @Override
        protected void onPreExecute() {

            progress = ProgressDialog.show(getContext(), null, "Please Wait...");

            super.onPreExecute();
        }


        @Override
        protected void onPostExecute(Void unused) {
            super.onPostExecute(unused);

            // Writing the list back drops from the store any package whose application info lookup
            // threw.
            store.setUpdateList(updatePackages);
            Collections.sort(apps, new NameAscComparator(this));

            // The store write and the sort happen even when the fragment is detached; only the
            // view updates are skipped.
            if (getActivity() == null || !isAdded()) {
                return;
            }

            // Resets the header to match the name order just applied: name highlighted with
            // icon_sort_des, size and date in white with sort_icon_up.
            AppUtils.setDrawableFromResource(DownloadedAppsFragment.this, R.drawable.icon_sort_des, nameSortIcon);
            AppUtils.setDrawableFromResource(DownloadedAppsFragment.this, R.drawable.sort_icon_up, sizeSortIcon);
            AppUtils.setDrawableFromResource(DownloadedAppsFragment.this, R.drawable.sort_icon_up, dateSortIcon);

            nameText.setTextColor(Color.parseColor("#17d7ef"));
            sizeText.setTextColor(Color.parseColor("#ffffff"));
            dateText.setTextColor(Color.parseColor("#ffffff"));

            // A new adapter is built over apps on every load instead of refreshing the old one.
            adapter = new AppListAdapter(getContext(), apps, value, analytics);
            listView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            progress.dismiss();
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
