/*
 * Performs the clean in three stages over the activity's junk groups, posting a result code to the
 * activity's handler. First, checked group 0 items have their background processes killed and 4353
 * is sent. Next, if group 1 has a selection, each installed app's external cache folder is removed
 * and a full cache free is requested through the package manager. That stage reports 4352 itself
 * when nothing can be done or the request fails; otherwise the handler is handed to
 * ClearCacheObserver. Last, checked file items in groups 2, 4 and 3 are deleted and 4354 is sent.
 */
package app.junk.ui;

import android.app.ActivityManager;
import android.content.ContextWrapper;
import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageDataObserver;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.drasator.shareall.ShareAllApplication;
import com.drasator.shareall.cleanexpert.ui.JunkCleanActivity;

import app.junk.clear.ClearCacheObserver;
import app.junk.model.JunkGroup;
import app.junk.model.JunkItem;
import app.util.AppUtils;
import analytics.util.AnalyticsHelper;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Iterator;

public class JunkCleanTask implements Runnable {
    public final JunkCleanActivity activity;

    public JunkCleanTask(JunkCleanActivity junkCleanActivity) {
        activity = junkCleanActivity;
    }

    @Override
    public void run() {
        for (JunkItem junkItem : ((JunkGroup) JunkCleanActivity.getJunkGroups(activity).get(0)).children) {
            if (junkItem.isChecked) {
                String packageName = junkItem.packageName;
                AppUtils.printConcat("CleanUtil.killAppProcesses ", packageName, System.out);
                // Null or empty package names are skipped, since killBackgroundProcesses needs a
                // package name.
                if (packageName != null && !packageName.isEmpty()) {
                    ((ActivityManager) ShareAllApplication.sInstance.getSystemService("activity"))
                            .killBackgroundProcesses(packageName);
                }
            }
        }
        System.out.println("0348 step 0");
        JunkCleanActivity.getHandler(activity).obtainMessage(4353).sendToTarget();
        // Only the group's selectedCount decides this stage; the isChecked flags of group 1
        // children are not read here.
        if (((JunkGroup) JunkCleanActivity.getJunkGroups(activity).get(1)).selectedCount > 0) {
            Handler handler = JunkCleanActivity.getHandler(activity);
            ContextWrapper instance = ShareAllApplication.sInstance;
            File externalCacheDir = instance.getExternalCacheDir();
            // Without an external cache dir nothing is deleted here, and 4352 is sent at once so
            // the clean can still end; the same goes when group 1 has no selection.
            if (externalCacheDir != null) {
                PackageManager packageManager = instance.getPackageManager();
                // derive each app's external cache dir from this app's own path
                for (ApplicationInfo info : packageManager.getInstalledApplications(PackageManager.GET_GIDS)) {
                    // Example: if this app's cache dir is /storage/emulated/0/Android/data/<own
                    // package>/cache, replacing the package name yields the same path under the
                    // other app's package; replace swaps every occurrence of the name.
                    File file = new File(externalCacheDir.getAbsolutePath().replace(instance.getPackageName(), info.packageName));
                    if (file.exists() && file.isDirectory()) {
                        AnalyticsHelper.deleteDir(file);
                    }
                }
                boolean failed = false;
                try {
                    // The method is looked up by name with a long and an IPackageDataObserver
                    // parameter; asking for Long.MAX_VALUE bytes requests as much cache space as
                    // the system will free, and ClearCacheObserver gets the handler for the reply.
                    packageManager.getClass().getMethod("freeStorageAndNotify", new Class[]{Long.TYPE, IPackageDataObserver.class}).invoke(packageManager, new Object[]{Long.MAX_VALUE, new ClearCacheObserver(handler)});
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                    failed = true;
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                    failed = true;
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                    failed = true;
                }
                // Any of the three reflection exceptions leads here, so the activity gets 4352
                // with "hanged" set and opens an app settings page instead.
                if (failed) {
                    Message message = handler.obtainMessage(4352);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("hanged", true);
                    message.setData(bundle);
                    message.sendToTarget();
                }
            } else {
                handler.obtainMessage(4352).sendToTarget();
            }
        } else {
            JunkCleanActivity.getHandler(activity).obtainMessage(4352).sendToTarget();
        }
        // The three file groups are merged in the order 2, 4, 3, and unchecked items are removed
        // before anything is deleted.
        ArrayList checkedItems = new ArrayList();
        checkedItems.addAll(((JunkGroup) JunkCleanActivity.getJunkGroups(activity).get(2)).children);
        checkedItems.addAll(((JunkGroup) JunkCleanActivity.getJunkGroups(activity).get(4)).children);
        checkedItems.addAll(((JunkGroup) JunkCleanActivity.getJunkGroups(activity).get(3)).children);
        Iterator filterIterator = checkedItems.iterator();
        while (filterIterator.hasNext()) {
            if (!((JunkItem) filterIterator.next()).isChecked) {
                filterIterator.remove();
            }
        }
        Handler resultHandler = JunkCleanActivity.getHandler(activity);
        Iterator deleteIterator = checkedItems.iterator();
        while (deleteIterator.hasNext()) {
            JunkItem item = (JunkItem) deleteIterator.next();
            // Items without a path are skipped, and the result of delete() is not checked.
            if (!(item == null || item.path == null)) {
                File itemFile = new File(item.path);
                if (itemFile.exists()) {
                    itemFile.delete();
                }
            }
        }
        // Sent whether or not any file was deleted, so the activity gets this result even with
        // nothing checked.
        resultHandler.obtainMessage(4354).sendToTarget();
    }
}
