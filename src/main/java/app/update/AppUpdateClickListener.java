/*
 * Handles the per-row update button. Like the row click, it logs an analytics event for the
 * adapter's type and opens DownLoadAppDetails for the row's package with request code 74, or shows
 * a no-connection toast when there is no network. Unlike the row click, it then calls
 * AdManager.showFullAds on every tap, whether or not the details screen was started.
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

public class AppUpdateClickListener implements View.OnClickListener {
    public final AppListAdapter adapter;
    public final int position;

    public AppUpdateClickListener(AppListAdapter appListAdapter, int position2) {
        adapter = appListAdapter;
        position = position2;
    }

    @Override
    public void onClick(View v) {
        if (AppListAdapter.getType(adapter).equalsIgnoreCase("Update Found")) {
            AnalyticsHelper.logEvent(AppListAdapter.getContext(adapter), "AN_PendingUpdate_UpdateNow");
        } else if (AppListAdapter.getType(adapter).equalsIgnoreCase("Downloaded Apps")) {
            AnalyticsHelper.logEvent(AppListAdapter.getContext(adapter), "AN_DownloadedApps_UpdateNow");
        } else if (AppListAdapter.getType(adapter).equalsIgnoreCase("System Apps")) {
            AnalyticsHelper.logEvent(AppListAdapter.getContext(adapter), "AN_SystemApps_UpdateNow");
        }
        if (AppListAdapter.isNetworkAvailable(adapter)) {
            Intent myIntent = new Intent(AppListAdapter.getContext(adapter), DownLoadAppDetails.class);
            // position comes from getView and indexes displayList, ad placeholders included.
            myIntent.putExtra("PackageName", ((AppInfo) AppListAdapter.getDisplayList(adapter).get(position)).packageName);
            AppUtils.printTwoStrings("package name is here ", ((AppInfo) AppListAdapter.getDisplayList(adapter).get(position)).packageName, System.out);
            myIntent.putExtra("type", AppListAdapter.getType(adapter));
            ((Activity) AppListAdapter.getContext(adapter)).startActivityForResult(myIntent, 74);
        } else {
            Toast.makeText(AppListAdapter.getContext(adapter), R.string.internetConnetion, Toast.LENGTH_SHORT).show();
        }
        // Runs after either branch; the context must be an Activity for this cast and the one
        // above.
        AppListAdapter.getAdManager(adapter).showFullAds((Activity) AppListAdapter.getContext(adapter), false);
    }


}
