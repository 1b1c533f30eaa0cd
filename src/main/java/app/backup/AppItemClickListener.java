/*
 * Handles a tap on a backup row: it takes the AppInfo at that position from the fragment adapter's
 * list and passes its APK path to AnalyticsHelper.installApk.
 */
package app.backup;

import android.view.View;
import android.widget.AdapterView;

import analytics.util.AnalyticsHelper;

public class AppItemClickListener implements AdapterView.OnItemClickListener {

    public final BackupFragment fragment;

    public AppItemClickListener(BackupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AppInfo app = BackupFragment.getAdapter(fragment).apps.get(position);
        AnalyticsHelper.installApk(fragment.getActivity(), app.path);
    }
}
