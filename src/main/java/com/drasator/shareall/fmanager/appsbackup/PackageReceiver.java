/*
 * Reacts to package broadcasts: on a fresh install it caches the package's info, puts an app-info
 * object into BackupHolder.INSTANCE.selectedApp and opens NewAppInstalledPrompt; on a removal it
 * marks the package as uninstalled in the cache unless it is this app. Broadcasts flagged
 * EXTRA_REPLACING are ignored in both branches.
 */
package com.drasator.shareall.fmanager.appsbackup;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import app.backup.AppCacheHelper;
import app.backup.BackupHolder;

public class PackageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        System.out.println("<<<checking PackageReceiver.onReceive "+intent.getAction());

        // The data URI has the form "package:com.example.foo", so the scheme-specific part is the
        // package name "com.example.foo".
        final String appname = intent.getData().getSchemeSpecificPart();
        if ((Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())
                || Intent.ACTION_PACKAGE_INSTALL.equals(intent.getAction()))
                && !intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
            try {
                AppCacheHelper.getInstance(context.getApplicationContext()).insertApp(context.getApplicationContext().getPackageManager().getPackageInfo(appname, PackageManager.GET_PERMISSIONS));
                // Set before the prompt starts, so it is already in place when the prompt opens.
                BackupHolder.INSTANCE.selectedApp = AppCacheHelper.getInstance(context.getApplicationContext())
                        .createAppInfo(context.getApplicationContext().getPackageManager().getPackageInfo(appname, PackageManager.GET_PERMISSIONS), context.getApplicationContext().getPackageManager());
                // Offers to back up the new app.
                context.startActivity(new Intent(context, NewAppInstalledPrompt.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction())
                && !intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
            try {
                // the app's own removal is not recorded
                if (!appname.equals(context.getPackageName())){
                    AppCacheHelper.getInstance(context).updateInstallStatus(appname, false);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
