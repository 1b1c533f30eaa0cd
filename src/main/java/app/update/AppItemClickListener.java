/*
 * Handles a tap on a whole app row. It logs an analytics event chosen by the adapter's type, then
 * opens DownLoadAppDetails for that row's package when a network is up, or shows a no-connection
 * toast otherwise.
 */
package app.update;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.drasator.shareall.R;
import com.drasator.shareall.softwareupdate.DownLoadAppDetails;

import analytics.util.AnalyticsHelper;
import app.util.AppUtils;

public class AppItemClickListener  implements View.OnClickListener {
    public final AppListAdapter adapter;
    public final int position;

    public AppItemClickListener(AppListAdapter appListAdapter, int position2) {
        adapter = appListAdapter;
        position = position2;
    }

    @Override
    public void onClick(View v) {
        String type = AppListAdapter.getType(adapter);
        // Types are compared ignoring case; a type other than these three logs no event.
        if (type.equalsIgnoreCase("Update Found")) {
            AnalyticsHelper.logEvent(AppListAdapter.getContext(adapter), "AN_PendingUpdate_UpdateNow");
        } else if (type.equalsIgnoreCase("Downloaded Apps")) {
            AnalyticsHelper.logEvent(AppListAdapter.getContext(adapter), "AN_DownloadedApps_UpdateNow");
        } else if (type.equalsIgnoreCase("System Apps")) {
            AnalyticsHelper.logEvent(AppListAdapter.getContext(adapter), "AN_SystemApps_UpdateNow");
        }
        if (AppListAdapter.isNetworkAvailable(adapter)) {
            Intent myIntent = new Intent(AppListAdapter.getContext(adapter), DownLoadAppDetails.class);
            // position indexes displayList, which includes ad placeholders, so it must be the
            // position getView was called with.
            myIntent.putExtra("PackageName", ((AppInfo) AppListAdapter.getDisplayList(adapter).get(position)).packageName);
            AppUtils.printTwoStrings("package name is here ", ((AppInfo) AppListAdapter.getDisplayList(adapter).get(position)).packageName, System.out);
            myIntent.putExtra("type", AppListAdapter.getType(adapter));
            ((Activity) AppListAdapter.getContext(adapter)).startActivityForResult(myIntent, 74);
            return;
        }
        Toast.makeText(AppListAdapter.getContext(adapter), R.string.internetConnetion, Toast.LENGTH_SHORT).show();
    }
}
