/*
 * Handles a choice from the long-press menu for one grid position: index 0 opens the app, 1 backs
 * it up through InstalledAppsFragment.backupApp, and 2 shows its details anchored to the pressed
 * view.
 */
package app.backup;

import android.content.DialogInterface;
import android.view.View;

import analytics.util.AnalyticsHelper;
import app.filebrowser.util.FileUtils;

public class OptionClickListener implements DialogInterface.OnClickListener {
  public final InstalledAppsFragment fragment;
  public final int position;
  public final View anchorView;

  public OptionClickListener(InstalledAppsFragment frag, int pos, View anchor) {
    this.fragment = frag;
    this.position = pos;
    this.anchorView = anchor;
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int i) {
    dialogInterface.dismiss();
    // The item is looked up when the choice is made, using the position captured when the menu was
    // built; any index other than 0, 1 or 2 does nothing.
    AppInfo appInfo = InstalledAppsFragment.getAdapter(fragment).getItem(position);
    if (i == 0) {
      FileUtils.openApp(fragment.getActivity(), appInfo.packageName);
    }
    else if (i == 1) {
      InstalledAppsFragment.backupApp(fragment, appInfo);
    }
    else if (i == 2) {
      AnalyticsHelper.showAppDetails(fragment.getActivity(), anchorView, appInfo);
    }
  }
}
