/*
 * Snackbar action that runs backupApp again for the first app still held in the fragment's
 * selected list.
 */
package app.backup;

import android.view.View;

public class RetryClickListener implements View.OnClickListener {
  public final InstalledAppsFragment fragment;

  public RetryClickListener(InstalledAppsFragment frag) {
    this.fragment = frag;
  }

  @Override
  public void onClick(View v) {
    InstalledAppsFragment.backupApp(fragment, (AppInfo) InstalledAppsFragment.getSelected(fragment).get(0));
  }
}
