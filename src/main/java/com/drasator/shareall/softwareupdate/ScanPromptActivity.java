package com.drasator.shareall.softwareupdate;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.drasator.shareall.R;

import java.util.ArrayList;

import app.model.EncryptedPayload;
import app.update.AppPrefs;
import app.update.ScanCallback;
import app.update.server.request.CheckUpdateRequest;

/**
 * One-shot update check: asks the update server about every user app, and ScanCallback stores the
 * update and varies lists and finishes this screen.
 */
public class ScanPromptActivity extends Activity {

    public AppPrefs appPrefs;

    public static AppPrefs getAppPrefs(ScanPromptActivity activity) {
        return activity.appPrefs;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scan_prompt);
        appPrefs = new AppPrefs(this);
        ArrayList<String> packages = new ArrayList<>();
        ArrayList<String> versions = new ArrayList<>();
        for (PackageInfo packageInfo : getPackageManager().getInstalledPackages(0)) {
            // Only user apps with a version name can be compared with the server's versions.
            if (packageInfo.applicationInfo != null && (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0
                    && packageInfo.versionName != null) {
                packages.add(packageInfo.packageName);
                versions.add(packageInfo.versionName);
            }
        }
        CheckUpdateRequest request = new CheckUpdateRequest(this, new ScanCallback(new ArrayList<String>(), versions, new ArrayList<String>(), this), 1);
        request.setList(packages);
        request.requestIfOnline(new EncryptedPayload(), false);
    }
}
