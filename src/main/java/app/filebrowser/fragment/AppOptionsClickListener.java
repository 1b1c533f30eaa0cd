/*
 * Handles a choice from the options dialog built by AppsFragment.showAppOptions, where indexes 0,
 * 1 and 2 mean open, back up and details. The dialog is dismissed first, then the app is launched
 * by package name, queued for an APK backup, or its details are shown near the anchor view.
 */
package app.filebrowser.fragment;

import android.content.DialogInterface;
import android.view.View;

import app.backup.ApkBackupTask;
import app.backup.AppInfo;
import analytics.util.AnalyticsHelper;
import app.filebrowser.util.FileUtils;

import java.util.List;

public class AppOptionsClickListener implements DialogInterface.OnClickListener {
    public final AppsFragment appsFragment;
    public final AppInfo appInfo;
    public final View anchorView;

    public AppOptionsClickListener(AppsFragment appsFragment, AppInfo appInfo, View anchorView) {
        this.appsFragment = appsFragment;
        this.appInfo = appInfo;
        this.anchorView = anchorView;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        if (i == 0) {
            FileUtils.openApp(this.appsFragment.getActivity(), this.appInfo.packageName);
        } else if (i == 1) {
            // The app joins the fragment's shared selection list, and that same list object is
            // handed to the task; AppsFragment.onBackupFinished clears it afterwards.
            AppsFragment.getSelected(this.appsFragment).add(this.appInfo);
            ApkBackupTask apkBackupTask = new ApkBackupTask(this.appsFragment, this.appsFragment.getActivity());
            apkBackupTask.setMessage(this.appInfo.appName);
            apkBackupTask.execute(new List[]{AppsFragment.getSelected(this.appsFragment)});
        } else if (i == 2) {
            AnalyticsHelper.showAppDetails(this.appsFragment.getActivity(), this.anchorView, this.appInfo);
        }
    }
}
