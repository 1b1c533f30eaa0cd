/*
 * Shows installed apps in a four-column sectioned grid, with user apps and system apps in separate
 * sections. onViewCreated starts a LoadAppsTask. Its background step fetches both lists, sorts
 * them by name, republishes the user apps as APK media entries in the AppSelection singleton and
 * stores both lists in groupedApps. Its main-thread step then builds counted section titles,
 * creates the adapter and wires the click listeners. Backups picked from the options dialog go
 * through the selected list, which onBackupFinished empties.
 */
package app.filebrowser.fragment;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.drasator.shareall.R;
import com.drasator.shareall.activity.BackupActivity;

import app.backup.ApkBackupTask;
import app.backup.AppCacheHelper;
import app.backup.AppInfo;
import app.backup.AppSelection;
import app.filemanager.fetch.MediaInfo;
import app.media.adapter.SectionedAppAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class AppsFragment extends Fragment implements ApkBackupTask.BackupCallback {
    public FirebaseAnalytics analytics;
    public SectionedAppAdapter adapter;
    /**
     * After a load this holds two lists: index 0 has the user apps and index 1 the system apps,
     * matching the section titles. It stays null until the first load finishes.
     */
    public List<List<AppInfo>> groupedApps;
    public GridLayoutManager layoutManager;
    public RecyclerView list;
    public LoadAppsTask loadTask;
    public ProgressBar progressBar;
    /**
     * Apps queued for APK backup. AppOptionsClickListener adds to it and passes it to
     * ApkBackupTask, and onBackupFinished clears it.
     */
    public List<AppInfo> selected = new ArrayList();
    /**
     * Created once with the fragment and assigned to each adapter built in onPostExecute.
     */
    public SectionedAppAdapter.AppClickListener headerClickListener = new AdapterActionListener(this);
    public SectionedAppAdapter.AppLongClickListener headerLongClickListener = new AdapterSelectionListener(this);

    public static List<AppInfo> getSelected(AppsFragment appsFragment) {
        return appsFragment.selected;
    }

    public void onAttach(Context context) {
        super.onAttach(context);
    }

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.appsfragment_sectionedgrid, viewGroup, false);
        this.list = (RecyclerView) inflate.findViewById(R.id.list);
        // Four columns. The same manager is later handed to the adapter through
        // attachLayoutManager.
        this.layoutManager = new GridLayoutManager(getActivity(), 4);
        RecyclerView recyclerView = this.list;
        if (recyclerView != null) {
            recyclerView.setVisibility(View.VISIBLE);
            this.list.setLayoutManager(layoutManager);
        }
        this.analytics = FirebaseAnalytics.getInstance(getActivity());
        this.analytics.setCurrentScreen(getActivity(), "AppsFragment", "AppsFragment");
        this.progressBar = (ProgressBar) inflate.findViewById(R.id.progressBar);
        return inflate;
    }

    public void onViewCreated(View view, Bundle bundle) {
        try {
            // A load starts only when none exists or the previous one has finished, so recreating
            // the view mid-load does not run a second task. Exceptions from starting it are only
            // logged.
            if (this.loadTask == null || this.loadTask.getStatus() == AsyncTask.Status.FINISHED) {
                this.loadTask = new LoadAppsTask(null);
                this.loadTask.execute(new Void[0]);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sorts in place with String.compareTo on appName, so "Zoom" sorts before "app" because
     * uppercase letters have lower char values.
     */
    public final void sort(List<AppInfo> list) {
        if (list.size() > 0) {
            Collections.sort(list, new AppNameComparator(this));
        }
    }

    @Override
    public void onBackupFinished(List<AppInfo> list) {
        // The toast appears only for a non-empty result and fills backup_all with
        // BackupActivity.archivePath. The selection is cleared either way, so the next backup
        // starts empty.
        if (list.size() > 0) {
            Toast.makeText(getActivity(), String.format(getActivity().getResources().getString(R.string.backup_all), BackupActivity.archivePath), Toast.LENGTH_LONG).show();
        }
        this.selected.clear();
    }

    public final void showAppOptions(AppInfo appInfo, View anchorView) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The item order fixes the indexes AppOptionsClickListener switches on: 0 opens, 1 backs
        // up, 2 shows details.
        CharSequence[] charSequenceArr = new CharSequence[]{getString(R.string.option_open), getString(R.string.option_backup), getString(R.string.option_details)};
        AppOptionsClickListener appOptionsClickListener = new AppOptionsClickListener(this, appInfo, anchorView);
        builder.setItems(charSequenceArr, appOptionsClickListener);
        builder.show();
    }

    /**
     * Does nothing until onPostExecute has created the adapter.
     */
    public void notifyDataChanged() {
        SectionedAppAdapter sectionedAppAdapter = this.adapter;
        if (sectionedAppAdapter != null) {
            sectionedAppAdapter.notifyDataSetChanged();
        }
    }

    private class LoadAppsTask extends AsyncTask<Void, Integer, Void> {
        private LoadAppsTask(AdapterActionListener adapterActionListener) {
        }

        public Void doInBackground(Void... voidArr) {
            // The call with false as its first argument fills the first section, titled my_apps.
            // The call with true fills the second, titled system_apps.
            List<AppInfo> apps = AppCacheHelper.getInstance(AppsFragment.this.getActivity()).getApps(false, true);
            List<AppInfo> apps2 = AppCacheHelper.getInstance(AppsFragment.this.getActivity()).getApps(true, true);
            // User apps are sorted before they are mirrored, so AppSelection receives them in name
            // order.
            AppsFragment.this.sort(apps);
            // Mirror the installed user apps as shareable media entries
            AppSelection instance = AppSelection.getInstance();
            Context activity = AppsFragment.this.getActivity();
            // The shared singleton list is emptied first, so each load replaces its entries
            // instead of appending to them; it is modified from this background thread.
            instance.list.clear();
            Iterator<AppInfo> iterator = apps.iterator();
            while (iterator.hasNext()) {
                ApplicationInfo info = null;
                AppInfo appInfo = iterator.next();
                MediaInfo mediaInfo = new MediaInfo();
                mediaInfo.mediaType = 4;
                mediaInfo.mediaTitle = appInfo.appName;
                mediaInfo.mediaPath = appInfo.path;
                mediaInfo.mediaMimeType = "application/vnd.android.package-archive";
                mediaInfo.mediaSize = appInfo.size;
                mediaInfo.sizeText = appInfo.sizeText;
                try {
                    info = activity.getPackageManager().getApplicationInfo(appInfo.packageName, 0);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                }
                // An app whose package lookup throws is left out of AppSelection but still appears
                // in the grid, because it stays in apps.
                if (info != null) {
                    mediaInfo.packageName = appInfo.packageName;
                    mediaInfo.applicationInfo = info;
                    instance.list.add(mediaInfo);
                }
            }
            AppsFragment.this.sort(apps2);
            // A fresh list replaces groupedApps on every run, with user apps added before system
            // apps.
            AppsFragment.this.groupedApps = new ArrayList();
            AppsFragment.this.groupedApps.add(apps);
            AppsFragment.this.groupedApps.add(apps2);
            return null;
        }

        public void onPostExecute(Void voidR) {
            super.onPostExecute(voidR);
            // All UI work is skipped if the fragment was detached during loading, because its
            // resources and activity can no longer be reached.
            if (AppsFragment.this.isAdded()) {
                List arrayList = new ArrayList();
                // Titles carry counts only when both groups are present. For example, 12 user apps
                // give the my_apps text followed by " (12)". Otherwise plain titles are used.
                if (AppsFragment.this.groupedApps == null || AppsFragment.this.groupedApps.size() != 2) {
                    arrayList.add(AppsFragment.this.getResources().getString(R.string.my_apps));
                    arrayList.add(AppsFragment.this.getActivity().getResources().getString(R.string.system_apps));
                } else {
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(AppsFragment.this.getResources().getString(R.string.my_apps));
                    stringBuilder.append(" (");
                    stringBuilder.append(((List) AppsFragment.this.groupedApps.get(0)).size());
                    stringBuilder.append(")");
                    arrayList.add(stringBuilder.toString());
                    StringBuilder stringBuilder2 = new StringBuilder();
                    stringBuilder2.append(AppsFragment.this.getActivity().getResources().getString(R.string.system_apps));
                    stringBuilder2.append(" (");
                    stringBuilder2.append(((List) AppsFragment.this.groupedApps.get(1)).size());
                    stringBuilder2.append(")");
                    arrayList.add(stringBuilder2.toString());
                }
                AppsFragment appsFragment = AppsFragment.this;
                appsFragment.adapter = new SectionedAppAdapter(appsFragment.getActivity(), arrayList, AppsFragment.this.groupedApps);
                AppsFragment.this.adapter.attachLayoutManager(AppsFragment.this.layoutManager);
                AppsFragment.this.adapter.clickListener = AppsFragment.this.headerClickListener;
                AppsFragment.this.adapter.longClickListener = AppsFragment.this.headerLongClickListener;
                AppsFragment.this.list.setAdapter(AppsFragment.this.adapter);
                AppsFragment.this.progressBar.setVisibility(View.GONE);
            }
        }
    }
}
