/*
 * Handles a successful update-info request. Availability 2 reports onUpdateReady, then starts a
 * flexible flow if type 0 is allowed, otherwise an immediate flow if type 1 is allowed. Any other
 * availability reports onUpdateCancelled. Flexible is checked first, so it wins when both types
 * are allowed.
 */
package app.inapp.listeners;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;

import app.listener.UpdateCallback;

/**
 * Invokes several methods based on the update status response retrieved when successful.
 */
public class UpdateSuccessListener implements OnSuccessListener<AppUpdateInfo> {
    public final UpdateCallback callback;
    public final InAppUpdateManager manager;
    
    public UpdateSuccessListener(InAppUpdateManager manager, UpdateCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }
    
    @Override
    public void onSuccess(AppUpdateInfo result) {
        AppUpdateInfo appUpdateInfo = result;
        System.out.println("InAppUpdateManager.onSuccess " + appUpdateInfo.updateAvailability());
        
        // availability 2: an update can be started
        if (appUpdateInfo.updateAvailability() == 2) {
            // onUpdateReady fires before the type checks, so it is reported even when neither type
            // is allowed and no flow starts.
            callback.onUpdateReady();
            if (appUpdateInfo.isUpdateTypeAllowed(0)) {
                AppUpdateManager appUpdateManager = manager.appUpdateManager;
                AppUpdateManager flexible = appUpdateManager;
                // The listener is registered before the flow starts so that no state change is
                // missed; startFlexibleUpdate unregisters it if the launch fails.
                flexible.registerListener(manager.installListener);
                manager.startFlexibleUpdate(appUpdateInfo);
                
            } else if (appUpdateInfo.isUpdateTypeAllowed(1)) {
                
                /**
                 * Request immediate update for an immediate update.
                 */
                
                InAppUpdateManager.runImmediateUpdate(manager, appUpdateInfo);
            }
        } else {
            callback.onUpdateCancelled();
        }
    }
}
