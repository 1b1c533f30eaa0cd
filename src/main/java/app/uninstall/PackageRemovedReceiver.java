/*
 * Listens for package removal broadcasts and passes each removed package's name to a callback.
 * register adds the receiver to a context at most once, guarded by the registered flag. listener
 * must be set, and must be a PackageChangeListener, for events to reach anything.
 */
package app.uninstall;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class PackageRemovedReceiver extends BroadcastReceiver {
    public PackageChangeCallback listener;
    public boolean registered;

    public void register(Context ctx) {
        System.out.println("ding ping _register_");
        if (!this.registered) {
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.intent.action.PACKAGE_REMOVED");
            filter.addDataScheme("package");
            ctx.registerReceiver(this, filter);
            this.registered = true;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        System.out.println("ding ping uninstall_onreceive");
        String action = intent.getAction();
        // Events that arrive while listener is null are dropped. For data
        // 'package:com.example.app' the split yields 'package' and 'com.example.app', and the last
        // part is passed on with the action as the result.
        if (intent.getAction().equals("android.intent.action.PACKAGE_REMOVED") && this.listener != null) {
            PackageChangeCallback packageChangeCallback = this.listener;
            // The package name follows the "package:" scheme prefix.
            String[] splitt = intent.getData().toString().split(":");
            ((PackageChangeListener) packageChangeCallback).onPackageStatusChanged(splitt[splitt.length - 1], action);
        }
    }
}
