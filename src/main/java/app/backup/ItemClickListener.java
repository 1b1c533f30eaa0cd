/*
 * Records the tapped index on the fragment, then passes the adapter's app at that index to
 * InstalledAppsFragment.backupApp, which queues it and runs an ApkBackupTask.
 */
package app.backup;

import android.view.View;
import android.widget.AdapterView;

public class ItemClickListener implements AdapterView.OnItemClickListener {
  public final InstalledAppsFragment fragment;

  public ItemClickListener(InstalledAppsFragment frag) {
    fragment = frag;
  }

  @Override
  public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
    // A tap starts a backup right away.
    InstalledAppsFragment.setSelectedPosition(fragment, i);
    // The index is used directly on adapter.apps, so it must match the adapter's current list
    // order.
    AppInfo appInfo = InstalledAppsFragment.getAdapter(fragment).apps.get(i);
    InstalledAppsFragment.backupApp(fragment, appInfo);
  }
}
