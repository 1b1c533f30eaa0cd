package app.update;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import analytics.util.AnalyticsHelper;

import com.drasator.shareall.softwareupdate.DownLoadAppDetails;

/**
 * Launches the app whose details are shown, first logging which category the click came from.
 */
public class LaunchAppClickListener implements View.OnClickListener {

    public final DownLoadAppDetails appDetails;

    public LaunchAppClickListener(DownLoadAppDetails appDetails) {
        this.appDetails = appDetails;
    }

    @Override
    public void onClick(View v) {
        // A null type only skips logging; the launch still runs.
        if(DownLoadAppDetails.getType(appDetails) != null) {
            if (DownLoadAppDetails.getType(appDetails).equalsIgnoreCase("Update Found")) {
                AnalyticsHelper.logEvent(appDetails, "AN_PendingUpdate_UpdateNow_Launch");
            } else if (DownLoadAppDetails.getType(appDetails).equalsIgnoreCase("Downloaded Apps")) {
                AnalyticsHelper.logEvent(appDetails, "AN_DownloadedApps_UpdateNow_Launch");
            } else if (DownLoadAppDetails.getType(appDetails).equalsIgnoreCase("System Apps")) {
                AnalyticsHelper.logEvent(appDetails, "AN_SystemApps_UpdateNow_Launch");
            }
        }
        PackageManager manager = appDetails.getPackageManager();
        try {
            Intent i = manager.getLaunchIntentForPackage(DownLoadAppDetails.getPackageName(appDetails));
            // A package with no launcher activity gives a null intent. Throwing here sends that
            // case to the same catch as a missing package, so nothing is started.
            if (i == null) {
                throw new PackageManager.NameNotFoundException();
            }
            appDetails.startActivity(i);

        } catch (PackageManager.NameNotFoundException e) {

        }

        System.out.println("Button ready to lunch");
    }


}
