package app.update;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import analytics.util.AnalyticsHelper;
import app.dnd.ui.DndPreferences;

import com.drasator.shareall.softwareupdate.DownLoadAppDetails;

/**
 * Opens the system uninstall screen for the package shown in the details activity.
 */
public class UninstallClickListener implements View.OnClickListener{

    public final DownLoadAppDetails appDetails;

    public UninstallClickListener(DownLoadAppDetails appDetails){
        this.appDetails = appDetails;
    }

    @Override
    public void onClick(View v) {
        if (DownLoadAppDetails.getType(appDetails) != null) {
            if (DownLoadAppDetails.getType(appDetails).equalsIgnoreCase("Update Found")) {
                AnalyticsHelper.logEvent(appDetails, "AN_PendingUpdate_Update_Uninstall");
            }
        }
        // The package name is saved under "_app_name" with a synchronous commit, so it is stored
        // before the uninstall screen opens.
        DndPreferences preferences = DownLoadAppDetails.getPreferences(appDetails);
        preferences.editor.putString("_app_name", DownLoadAppDetails.getPackageName(appDetails));
        preferences.editor.commit();
        System.out.println("here is uninstall  " + DownLoadAppDetails.getPackageName(appDetails));
        Intent k = new Intent(Intent.ACTION_DELETE);
        k.setData(Uri.parse("package:" + DownLoadAppDetails.getPackageName(appDetails)));
        // Request code 75 is what the activity's result callback receives for this uninstall.
        appDetails.startActivityForResult(k,75);
    }
}
