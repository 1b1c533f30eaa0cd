/*
 * Links the fragment to the bound cleaner service. On connect it stores the service, registers the
 * fragment for its callbacks and refreshes storage usage. It then scans at once, or first sends
 * the user to the usage access settings. On disconnect it detaches the listener and clears the
 * stored service.
 */
package app.cache.cleaner;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;

import com.drasator.shareall.cachecleaner.fragment.CleanerFragment;
import com.drasator.shareall.cachecleaner.model.CleanerService;

import analytics.util.AnalyticsHelper;

public class CleanerServiceConnection implements ServiceConnection {
    public final CleanerFragment fragment;

    public CleanerServiceConnection(CleanerFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        CleanerFragment.setCleanerService(fragment, ((CleanerService.LocalBinder) service).getService());
        // The fragment itself receives the service's callbacks, so it must implement
        // CleanerService.CleanerListener.
        CleanerFragment.getCleanerService(fragment).setOnActionListener(fragment);
        CleanerFragment.refreshStorageUsage(fragment);
        System.out.println(new StringBuilder().append("CleanerFragment.onServiceConnected ").append(Build.VERSION.SDK_INT).append(" ").append(AnalyticsHelper.hasUsageAccess(fragment.getActivity())).toString());
        // From API 26 on, scanning waits until usage access has been granted.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            if (AnalyticsHelper.hasUsageAccess(fragment.getActivity())) {
                CleanerFragment.beginScan(fragment);
                return;
            }
            // A pending scan is recorded before leaving, and request code 101 is what the
            // fragment's onActivityResult sees when the user returns. FLAG_ACTIVITY_NO_HISTORY
            // keeps the settings screen out of the back stack.
            CleanerFragment.setStartScanAfterPermission(fragment, true);
            fragment.startActivityForResult(new Intent("android.settings.USAGE_ACCESS_SETTINGS").addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY), 101);
            return;
        }
        CleanerFragment.beginScan(fragment);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // The listener is detached while the service is still stored; after the next line the
        // fragment no longer holds it.
        CleanerFragment.getCleanerService(fragment).setOnActionListener((CleanerService.CleanerListener) null);
        CleanerFragment.setCleanerService(fragment, null);
    }
}
