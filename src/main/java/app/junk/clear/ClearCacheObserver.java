/*
 * Receives the package manager's cache-clearing callback, which arrives over binder, and forwards
 * it as message 4352 to the Handler's thread, whether or not the removal succeeded.
 */
package app.junk.clear;

import android.content.pm.IPackageDataObserver;
import android.os.Handler;
import android.os.RemoteException;

public final class ClearCacheObserver extends IPackageDataObserver.Stub {

    public final Handler handler;

    public ClearCacheObserver(Handler handler) {
        this.handler = handler;
    }

    public void onRemoveCompleted(String packageName, boolean succeeded) throws RemoteException {
        handler.obtainMessage(4352).sendToTarget();
    }
}
