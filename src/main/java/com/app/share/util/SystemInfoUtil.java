package com.app.share.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.text.format.Formatter;

import java.util.List;

/**
 * Package queries for the batch uninstaller.
 */
public class SystemInfoUtil {
    public final Context context;

    public SystemInfoUtil(Context context) {
        this.context = context;
    }

    /**
     * Every launcher activity, one entry per activity, system apps included.
     */
    public List<ResolveInfo> getAllDownloadedApps() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return context.getPackageManager().queryIntentActivities(intent, 0);
    }

    public boolean isSystemPackage(ApplicationInfo applicationInfo) {
        return (applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
    }

    public String getFormattedSize(long size) {
        return Formatter.formatFileSize(context, size);
    }
}
