package app.inapp.listeners;

import android.app.Activity;
import android.content.IntentSender;

/**
 * appUpdateManager and installListener start null; the start methods throw NullPointerException
 * unless appUpdateManager is assigned first.
 */
public class InAppUpdateManager {
    /**
     * [appUpdateManager] provides methods to start updates
     * and to register or unregister the install listener.
     */
    public f.k.b.f.a.a.b_2 appUpdateManager;
    public f.k.b.f.a.d.c_2 installListener;
    public Activity activity;
    
    public InAppUpdateManager(Activity activity) {
        this.activity = activity;
    }
    
    /**
     * Static wrapper that only forwards to startImmediateUpdate.
     */
    public static void runImmediateUpdate(InAppUpdateManager manager, f.k.b.f.a.a.a_2 appUpdateInfo) {
        manager.startImmediateUpdate(appUpdateInfo);
    }
    
    /**
     * Unregisters the install listener, so the app stops
     * listening for update state changes.
     */
    public void unregisterListener() {
        if (appUpdateManager != null && installListener != null) {
            f.k.b.f.a.a.e_2 updater = (f.k.b.f.a.a.e_2) appUpdateManager;
            updater.b(installListener);
        }
    }
    
    public final void startImmediateUpdate(f.k.b.f.a.a.a_2 newAppUpdateInfo) {
        
        try {
            f.k.b.f.a.a.b_2 appUpdateManager = this.appUpdateManager;
            
            f.k.b.f.a.a.e_2 updater = (f.k.b.f.a.a.e_2) appUpdateManager;
            // Type 1 matches the Vd(1) check in UpdateSuccessListener; both start methods pass the
            // same 530 code.
            updater.a(newAppUpdateInfo, 1, activity, 530);
            
        } catch (IntentSender.SendIntentException exception) {
            exception.printStackTrace();
        }
        
    }
    
    public final void startFlexibleUpdate(f.k.b.f.a.a.a_2 newAppUpdateInfo) {
        
        try {
            
            f.k.b.f.a.a.b_2 appUpdateManager = this.appUpdateManager;
            f.k.b.f.a.a.e_2 updater = (f.k.b.f.a.a.e_2) appUpdateManager;
            updater.a(newAppUpdateInfo, 0, activity, 530);
            
        } catch (IntentSender.SendIntentException exception) {
            exception.printStackTrace();
            // The install listener is registered only on the flexible path, so only this catch
            // unregisters it.
            unregisterListener();
        }
    }
}
