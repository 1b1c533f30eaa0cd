/*
 * Handles the update button on DownLoadAppDetails. It logs an analytics event for the screen's
 * type, then, only when the button reads "Update", opens the package's Google Play listing.
 */
package app.update;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.drasator.shareall.softwareupdate.DownLoadAppDetails;

import analytics.util.AnalyticsHelper;

public class UpdateNowClickListener  implements View.OnClickListener {
    public final DownLoadAppDetails details;

    public UpdateNowClickListener(DownLoadAppDetails downLoadAppDetails) {
        details = downLoadAppDetails;
    }

    @Override
    public void onClick(View view) {
        Bundle parms = new Bundle();
        parms.putInt("download_btn_launch", view.getId());
        // A null type skips logging; otherwise the type is matched ignoring case, and any other
        // value logs nothing.
        if (DownLoadAppDetails.getType(details) != null) {
            if (DownLoadAppDetails.getType(details).equalsIgnoreCase("Update Found")) {
                AnalyticsHelper.logEvent(details, "AN_PendingUpdate_UpdateNow_Update");
            } else if (DownLoadAppDetails.getType(details).equalsIgnoreCase("Downloaded Apps")) {
                AnalyticsHelper.logEvent(details, "AN_DownloadedApps_UpdateNow_Update");
            } else if (DownLoadAppDetails.getType(details).equalsIgnoreCase("System Apps")) {
                AnalyticsHelper.logEvent(details, "AN_SystemApps_UpdateNow_Update");
            }
        }
        if (DownLoadAppDetails.getUpdateButton(details).getText().equals("NoUpdate")) {
        }
        if (DownLoadAppDetails.getUpdateButton(details).getText().equals("null")) {
        }
        // Only the exact text "Update" opens the store; any other button text leaves the tap with
        // just the analytics event.
        if (DownLoadAppDetails.getUpdateButton(details).getText().equals("Update")) {
            String packageName = DownLoadAppDetails.getPackageName(details);
            try {
                // The market: URI opens the Play Store app. If no activity can handle it, the
                // ActivityNotFoundException falls back to the Play Store web page for the same
                // package id.
                details.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName)));
            } catch (ActivityNotFoundException e) {
                details.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
            }
        }
    }
}
