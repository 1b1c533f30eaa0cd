package app.inapp.listeners;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;

/**
 * Checks the retrieved update info to stop listening for install state
 * changes or to resume an immediate update.
 */
public class InstallStatusListener implements OnSuccessListener<AppUpdateInfo> {
    public final InAppUpdateManager manager;
    
    public InstallStatusListener(InAppUpdateManager manager) {
        this.manager = manager;
    }
    
    /**
     * Both checks run independently, so one result can both unregister the listener and resume an
     * immediate update.
     */
    @Override
    public void onSuccess(AppUpdateInfo result) {
        AppUpdateInfo appUpdateInfo = result;
        /**
         * Install status 11: stop listening for install state changes.
         */
        if (appUpdateInfo.installStatus() == 11) {
            // Does nothing unless both appUpdateManager and installListener are set.
            manager.unregisterListener();
        }
        
        /**
         * Availability 3: resume the immediate update flow.
         */
        if (appUpdateInfo.updateAvailability() == 3) {
            InAppUpdateManager.runImmediateUpdate(manager, appUpdateInfo);
        }
    }
}
