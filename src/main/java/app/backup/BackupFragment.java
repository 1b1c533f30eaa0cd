/*
 * Shows archived APK backups as a four-column grid. onAttach creates the adapter in restore mode
 * 2, and onCreateView attaches it and the click listeners to the RecyclerView. onViewCreated then
 * starts LoadAppsTask, which swaps in a fresh list, fills it on a background thread through
 * loadApps, passes it to the adapter and hides the progress bar. The listener classes reach the
 * fragment's fields through the static accessors at the end.
 */
package app.backup;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.media.adapter.GridSpacingDecoration;

import com.drasator.shareall.R;
import com.drasator.shareall.activity.BackupActivity;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BackupFragment extends Fragment {

    public TextView emptyView;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public AppsBackupAdapter adapter;
    public LoadAppsTask loadTask;
    /**
     * Apps chosen for install through the options dialog; BackupDialogListener adds to it.
     */
    public List<AppInfo> selected = new ArrayList<>();

    /**
     * LoadAppsTask.onPreExecute replaces this on each load, so any holder of the old list does not
     * see later additions.
     */
    public List<AppInfo> apps = new ArrayList<>();

    public AdapterView.OnItemClickListener itemClickListener;
    public AdapterView.OnItemLongClickListener itemLongClickListener;

    public BackupFragment() {
        this.itemClickListener = new AppItemClickListener(this);
        this.itemLongClickListener = new AppItemLongClickListener(this);
       new MoveTouchListener(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Created before the view exists; it shows the initial empty list until a load finishes.
        adapter = new AppsBackupAdapter(getActivity(), apps, 2);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.apps_fragment, container, false);
        recyclerView = (RecyclerView) layout.findViewById(R.id.recyclerView);
        progressBar = (ProgressBar) layout.findViewById(R.id.progressBar);
        emptyView = (TextView) layout.findViewById(R.id.txt_nodata);
        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity().getApplicationContext(), 4);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new GridSpacingDecoration(10));
        recyclerView.setAdapter(adapter);
        // Holders read these listeners at click time, so setting them after setAdapter still
        // covers every tap.
        adapter.longClickListener = itemLongClickListener;
        adapter.clickListener = itemClickListener;
        return layout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // A new load starts only when none has run or the previous one has finished, so recreating
        // the view during a load does not start a second one.
        if (loadTask == null || loadTask.getStatus() == AsyncTask.Status.FINISHED) {
            loadTask = new LoadAppsTask();
            loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * Looks up the cached app info of every APK in the backup directory and
     * collects it, sorted by app name.
     */
    public static void loadApps(BackupFragment fragment) {
        // A detached fragment has no activity, and in that case the method returns without adding
        // anything.
        Context context = fragment.getActivity();
        if (context != null) {
            File myDir = new File(BackupActivity.archivePath);
            if (myDir.exists()) {
                // Only .apk files directly inside the archive directory are read; listFiles
                // returns null on an I/O error, and the check below handles that case.
                File[] apkList = myDir.listFiles(new ApkFilenameFilter());
                if (apkList != null && apkList.length > 0) {
                    for (File file : apkList) {
                        if (file != null && file.isFile()) {
                            // Parses each archive to get its package name; a file that cannot be
                            // parsed yields null and is skipped.
                            PackageInfo pInfo = context
                                    .getPackageManager()
                                    .getPackageArchiveInfo(file.getAbsolutePath(), 4096);
                            if (pInfo != null) {
                                // Only packages that already have a row in the app cache are
                                // listed; other APKs in the directory are left out.
                                AppInfo appInfo = AppCacheHelper.getInstance(context)
                                        .getAppByPackageName(pInfo.packageName);
                                if (appInfo != null) {
                                    // Replaces the cached path with the archive file's path, so
                                    // install, share and delete act on the backup copy.
                                    appInfo.path = file.getAbsolutePath();
                                    fragment.apps.add(appInfo);
                                }
                            }
                        }
                    }
                }
                fragment.sort(fragment.apps);
            }
        }
    }

    public final void sort(List<AppInfo> list) {
        if (list.size() > 0) {
            Collections.sort(list, new AppNameComparator(this));
        }
    }

    /**
     * The item order sets the which values that BackupDialogListener acts on: install 0, details
     * 1, share 2, delete 3.
     */
    public final void showOptionsDialog(final int position, final View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        CharSequence[] set = new CharSequence[]{getString(R.string.option_install),
                getString(R.string.option_details),
                getString(R.string.option_share_apk),
                getString(R.string.option_delete)};
        BackupDialogListener listener = new BackupDialogListener(this, position, view);
        builder.setItems(set, listener);
        builder.show();
    }

    private class LoadAppsTask extends AsyncTask<Void, Void, Void> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // A fresh list for the background fill stops a reload from duplicating entries, and
            // the adapter keeps reading the old one until onPostExecute hands it the new one.
            apps = new ArrayList<>();
        }

        @Override
        public Void doInBackground(Void... params) {
            loadApps(BackupFragment.this);
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            adapter.setApps(apps);
            // Every load hides the progress bar; this task only ever shows the empty view and
            // never hides it.
            progressBar.setVisibility(View.GONE);
            if (apps.size() == 0) {
                emptyView.setVisibility(View.VISIBLE);
            }
        }
    }

    private static final class ApkFilenameFilter implements FilenameFilter {
        @Override
        public boolean accept(File dir, String name) {
            // The match is case-sensitive, so 'app.APK' is not listed.
            return name.endsWith(".apk");
        }
    }

    // Static accessors used by the listener classes
    public static AppsBackupAdapter getAdapter(BackupFragment fragment) {
        return fragment.adapter;
    }

    public static ProgressBar getProgressBar(BackupFragment fragment) {
        return fragment.progressBar;
    }

    public static void showItemOptions(BackupFragment fragment, int position, View view) {
        fragment.showOptionsDialog(position, view);
    }

    public static TextView getEmptyView(BackupFragment fragment) {
        return fragment.emptyView;
    }

    /**
     * Returns the raw List type, so callers can add AppInfo without a compile-time type check.
     */
    public static List getSelected(BackupFragment fragment) {
        return fragment.selected;
    }
}
