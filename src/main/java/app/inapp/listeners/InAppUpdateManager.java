/*
 * Wraps a Play Core AppUpdateManager and the activity that launches update flows, and starts an
 * immediate flow (type 1) or a flexible flow (type 0) from a retrieved AppUpdateInfo. The
 * appUpdateManager and installListener fields are public and are not set here, so callers must
 * assign them before any start call. The success listeners in this package decide which flow to
 * start. The flexible path expects installListener to be registered already and unregisters it
 * again if the flow cannot launch.
 */
package app.inapp.listeners;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallStateUpdatedListener;

public class InAppUpdateManager {
    /**
     * [appUpdateManager] provides methods to start updates
     * and to register or unregister the install listener.
     */
    public AppUpdateManager appUpdateManager;
    /**
     * Registered by UpdateSuccessListener before a flexible flow starts and removed by
     * unregisterListener; while it is null, unregistering does nothing.
     */
    public InstallStateUpdatedListener installListener;
    public Activity activity;
    
    public InAppUpdateManager(Activity activity) {
        this.activity = activity;
    }
    
    public static void runImmediateUpdate(InAppUpdateManager manager, AppUpdateInfo appUpdateInfo) {
        manager.startImmediateUpdate(appUpdateInfo);
    }
    
    /**
     * Unregisters the install listener, so the app stops
     * listening for update state changes.
     */
    public void unregisterListener() {
        // The call is skipped unless both fields are set, so calling this before setup has no
        // effect.
        if (appUpdateManager != null && installListener != null) {
            AppUpdateManager updater = appUpdateManager;
            updater.unregisterListener(installListener);
        }
    }
    
    /**
     * A SendIntentException is only printed here, and any registered install listener stays in
     * place.
     */
    public final void startImmediateUpdate(AppUpdateInfo newAppUpdateInfo) {
        
        try {
            AppUpdateManager appUpdateManager = this.appUpdateManager;
            
            AppUpdateManager updater = appUpdateManager;
            // Type 1 matches the isUpdateTypeAllowed(1) check in UpdateSuccessListener; both start methods pass the
            // same 530 code.
            updater.startUpdateFlowForResult(newAppUpdateInfo, 1, activity, 530);
            
        } catch (IntentSender.SendIntentException exception) {
            exception.printStackTrace();
        }
        
    }
    
    public final void startFlexibleUpdate(AppUpdateInfo newAppUpdateInfo) {
        
        try {
            
            AppUpdateManager appUpdateManager = this.appUpdateManager;
            AppUpdateManager updater = appUpdateManager;
            updater.startUpdateFlowForResult(newAppUpdateInfo, 0, activity, 530);
            
        } catch (IntentSender.SendIntentException exception) {
            exception.printStackTrace();
            // The flexible path registered installListener before calling this method, so a flow
            // that never launched unregisters it again.
            unregisterListener();
        }
    }
}
