/*
 * Shows installed apps in a four-column grid, ticks those that already have an APK in the backup
 * folder, and starts backups on a tap or from a long-press menu. When the view is created,
 * AppsLoadTask scans the backup folder, loads apps from AppCacheHelper, ticks the backed-up ones,
 * sorts them by name and hands them to the adapter. backupApp adds an app to the shared selected
 * list and runs an ApkBackupTask with this fragment as callback. onBackupFinished then ticks the
 * first result, clears selected and posts a notification, or offers a retry that reuses the first
 * entry of selected.
 */
package app.backup;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.os.AsyncTask;
import android.os.Build;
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

import com.google.android.material.snackbar.Snackbar;
import com.drasator.shareall.R;
import com.drasator.shareall.activity.BackupActivity;

import app.ads.AdManager;
import app.duplicate.MediaScanClient;
import app.media.adapter.GridSpacingDecoration;
import app.promo.click.NotificationHelper;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class InstalledAppsFragment extends Fragment implements ApkBackupTask.BackupCallback {
  public AppsBackupAdapter adapter;
  public ProgressBar progressBar;
  public int selectedPosition;
  public TextView emptyView;
  public AppsLoadTask backupTask;
  public RecyclerView recyclerView;
  /**
   * Apps queued for the next ApkBackupTask; it is cleared only after a successful backup, so after
   * a failure it still holds the app that RetryClickListener submits again.
   */
  public List<AppInfo> selected = new ArrayList();
  List<AppInfo> apps = new ArrayList();
  /**
   * AppsLoadTask replaces this list as a whole on its worker thread instead of changing it.
   */
  public List<AppInfo> installedApps = new ArrayList();
  public AdapterView.OnItemClickListener itemClickListener;
  public AdapterView.OnItemLongClickListener itemLongClickListener;
  InstalledAppsMoveTouchListener onTouchListener;
  /**
   * Package names that have an APK in the backup folder; they decide the checked flag of each list
   * item.
   */
  public List<String> backedUpPackages = new ArrayList<>();
  /**
   * Set in onAttach and used by the background scan and the cache lookups.
   */
  private Context appContext;

  public InstalledAppsFragment() {

    // Created once per fragment and attached to the adapter in onCreateView.
    itemClickListener = new ItemClickListener(this);
    itemLongClickListener = new ItemLongClickListener(this);
    onTouchListener = new InstalledAppsMoveTouchListener(this);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    appContext = context.getApplicationContext();
    // The adapter starts with the still-empty installedApps list; setApps supplies the loaded list
    // later.
    adapter = new AppsBackupAdapter(getActivity(), installedApps, 1);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.apps_fragment, container, false);
    recyclerView = rootView.findViewById(R.id.recyclerView);
    progressBar = rootView.findViewById(R.id.progressBar);
    emptyView = rootView.findViewById(R.id.txt_nodata);
    GridLayoutManager mLayoutManager2 = new GridLayoutManager(getActivity().getApplicationContext(), 4);
    recyclerView.setLayoutManager(mLayoutManager2);
    recyclerView.setItemAnimator(new DefaultItemAnimator());
    recyclerView.setHasFixedSize(true);
    recyclerView.addItemDecoration(new GridSpacingDecoration(10));
    recyclerView.setAdapter(adapter);
    adapter.longClickListener = itemLongClickListener;
    adapter.clickListener = itemClickListener;
    return rootView;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    // A new load starts only when none exists or the previous one has finished, so recreating the
    // view during a load does not start a second one.
    if (backupTask == null || backupTask.getStatus() == AsyncTask.Status.FINISHED) {
      backupTask = new AppsLoadTask();
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
        backupTask.execute();
      }
      else {
        backupTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
      }
    }
  }

  /**
   * Records a package only if its archive can be parsed and AppCacheHelper knows that package, and
   * sets the cached AppInfo's path to that file.
   */
  void loadBackedUpPackages() {
    backedUpPackages.clear();
    FilenameFilter filter = new ApkFileFilter();
    File backupDir = new File(BackupActivity.archivePath);
    // listFiles returns null when the folder is missing or can't be read, which leaves the list
    // empty.
    File[] apkFiles = backupDir.listFiles(filter);
    if (apkFiles != null && apkFiles.length > 0) {
      for (File file : apkFiles) {
        if (file != null && file.isFile()) {
          // getPackageArchiveInfo returns null for a file that is not a parsable package, so such
          // files are skipped.
          PackageInfo pi = appContext.getPackageManager().getPackageArchiveInfo(file.getAbsolutePath(), 0);
          if (pi != null) {
            AppInfo appInfo = AppCacheHelper.getInstance(appContext).getAppByPackageName(pi.packageName);
            if (appInfo != null) {
              appInfo.path = file.getAbsolutePath();
              backedUpPackages.add(appInfo.packageName);
            }
          }
        }
      }
    }
  }

  /**
   * For each given app, finds the adapter row with the same package name, unticks it, removes it
   * from backedUpPackages and redraws that row.
   */
  public void refresh(List<AppInfo> selectedApps) {
    for (AppInfo appInfo : selectedApps) {
      System.out.println("InstalledAppsFragment.refresh " + appInfo.packageName);
      int position = -1;
      for (AppInfo item : adapter.apps) {
        if (appInfo.packageName.equals(item.packageName)) {
          position = adapter.apps.indexOf(item);
          break;
        }
      }
      System.out.println("InstalledAppsFragment.refresh " + position);
      AppInfo application = adapter.getItem(position);
      application.checked = false;
      backedUpPackages.remove(application.packageName);
      adapter.updateItem(position);
    }
  }

  public final void showOptionsDialog(int i, View view) {
    AlertDialog.Builder AlertDialogBuilder = new AlertDialog.Builder(getActivity());
    // The order of these choices fixes the indexes OptionClickListener checks: 0 opens the app, 1
    // backs it up, 2 shows details.
    CharSequence[] choices = new CharSequence[]{getString(R.string.option_open), getString(R.string.option_backup), getString(R.string.option_details)};
    DialogInterface.OnClickListener itemClickListener = new OptionClickListener(this, i, view);
    AlertDialogBuilder.setItems(choices, itemClickListener);

    AlertDialogBuilder.show();
  }

  /**
   * Sorts in place with case-sensitive String order, so "Zoo" comes before "apple".
   */
  public final void sort(List<AppInfo> list) {
    if (list.size() > 0) {
      Collections.sort(list, new InstalledAppsNameComparator(this));
    }
  }

  @Override
  public void onBackupFinished(List<AppInfo> results) {
    AdManager.getInstance().showFullAds(getActivity(), false);

    // Only the first result is handled below; any further results are ignored here.
    if (results.size() > 0) {

      ((BackupActivity) getActivity()).isSearching = true;

      AppInfo backedUpApp = results.get(0);

      // The app is added to the activity's list only if it was not already backed up and the list
      // does not already contain it.
      if (!backedUpPackages.contains(backedUpApp.packageName) &&

              !((BackupActivity) getActivity()).installedApps.contains(backedUpApp)) {
        ((BackupActivity) getActivity()).installedApps.add(backedUpApp);
      }

      List<String> paths = new ArrayList<>();
      paths.add(results.get(0).path);

      MediaScanClient client = new MediaScanClient(getContext(), new File(results.get(0).path));

      if (adapter != null) {
        // Marks the item looked up from the result's package.
        for (int position = 0; position < adapter.apps.size(); position++) {
          AppInfo appInfo = adapter.getItem(position);
          if (backedUpApp.packageName.equals(appInfo.packageName)) {
            appInfo.checked = true;
            backedUpPackages.add(appInfo.packageName);
            adapter.updateItem(position);
            break;
          }
        }
      }
      // After a success the next backupApp queues only its own app; after a failure this list is
      // left as it is for a retry.
      selected.clear();
      new NotificationHelper().showNotification(getActivity(), "appbackup", getString(R.string.backup_success)

              , results.get(0).appName + ".apk", true);
    }
    else {
      // The snackbar stays until its action is used or it is dismissed; RETRY runs the backup
      // again for the first app in selected.
      Snackbar snackbar = Snackbar.make(recyclerView, "Error occurred", Snackbar.LENGTH_INDEFINITE);
      snackbar.setAction("RETRY", new RetryClickListener(this));
      snackbar.show();
    }
  }

  /**
   * Loads user apps only, because of the default flag values below.
   */
  private final class AppsLoadTask extends AsyncTask<Void, Void, Void> {
    public boolean includeSystem = false;
    public boolean includeUser = true;

    private AppsLoadTask() {
    }

    @Override
    protected Void doInBackground(Void[] params) {
      // backedUpPackages must be filled before the checked flags are set from it.
      loadBackedUpPackages();
      installedApps = AppCacheHelper.getInstance(appContext).getApps(includeSystem, includeUser);
      if (getBackedUpPackages(InstalledAppsFragment.this).size() > 0) {
        for (AppInfo appInfo : installedApps) {
          appInfo.checked = getBackedUpPackages(InstalledAppsFragment.this).contains(appInfo.packageName);
        }
      }
      // Sorting happens before the list reaches the adapter, so the grid shows the sorted order
      // from the start.
      sortApps(InstalledAppsFragment.this, installedApps);
      return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
      super.onPostExecute(aVoid);
      // Runs on the UI thread; the progress bar is hidden whether or not any apps were found.
      getAdapter(InstalledAppsFragment.this).setApps(installedApps);
      getProgressBar(InstalledAppsFragment.this).setVisibility(View.GONE);
      if (installedApps.size() == 0) {
        getEmptyView(InstalledAppsFragment.this).setVisibility(View.VISIBLE);
      }
      else if (getActivity() != null) {
        // When the activity was opened for a new backup, the app held in BackupHolder is backed up
        // as soon as the list is ready.
        if (((BackupActivity) getActivity()).isNewBackup) {
          backupApp(InstalledAppsFragment.this, BackupHolder.getInstance().selectedApp);
        }
      }
    }
  }

  /**
   * Matching is case-sensitive, so a file named "x.APK" is not listed.
   */
  private static final class ApkFileFilter implements FilenameFilter {

    @Override
    public boolean accept(File file, String name) {
      return name.endsWith(".apk");

    }

  }

  /**
   * The accessors below give the listener classes and AppsLoadTask access to the fragment's
   * fields.
   */
  public static List getSelected(InstalledAppsFragment fragment) {
    return fragment.selected;
  }

  public static TextView getEmptyView(InstalledAppsFragment fragment) {
    return fragment.emptyView;
  }

  public static AppsBackupAdapter getAdapter(InstalledAppsFragment fragment) {
    return fragment.adapter;
  }

  public static List getBackedUpPackages(InstalledAppsFragment fragment) {
    return fragment.backedUpPackages;
  }

  public static ProgressBar getProgressBar(InstalledAppsFragment fragment) {
    return fragment.progressBar;
  }

  /**
   * Returns the position it stored.
   */
  public static int setSelectedPosition(InstalledAppsFragment fragment, int position) {
    fragment.selectedPosition = position;
    return position;
  }

  public static void showOptions(InstalledAppsFragment fragment, int i, View view) {
    fragment.showOptionsDialog(i, view);
  }

  public static void sortApps(InstalledAppsFragment fragment, List installedApps) {
    fragment.sort(installedApps);
  }

  /**
   * Appends to selected instead of replacing it, and the task copies every app in that list; the
   * fragment must be attached, because its activity is the task's context.
   */
  public static void backupApp(InstalledAppsFragment fragment, AppInfo appInfo) {
    fragment.selected.add(appInfo);
    ApkBackupTask backupTask = new ApkBackupTask(fragment, fragment.getActivity());
    backupTask.setMessage(appInfo.appName);
    backupTask.execute(new List[]{fragment.selected});
  }

}
