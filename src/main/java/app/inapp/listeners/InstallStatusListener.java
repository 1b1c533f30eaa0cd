package app.inapp.listeners;

/**
 * Checks the retrieved update info to stop listening for install state
 * changes or to resume an immediate update.
 */
public class InstallStatusListener implements f.k.b.f.a.h.b_2 {
    public final InAppUpdateManager manager;
    
    public InstallStatusListener(InAppUpdateManager manager) {
        this.manager = manager;
    }
    
    /**
     * Both checks run independently, so one result can both unregister the listener and resume an
     * immediate update.
     */
    @Override
    public void onSuccess(Object result) {
        f.k.b.f.a.a.a_2 appUpdateInfo = (f.k.b.f.a.a.a_2) result;
        /**
         * Install status 11: stop listening for install state changes.
         */
        if (appUpdateInfo.vu() == 11) {
            // Does nothing unless both appUpdateManager and installListener are set.
            manager.unregisterListener();
        }
        
        /**
         * Availability 3: resume the immediate update flow.
         */
        if (((f.k.b.f.a.a.j_2) appUpdateInfo).c == 3) {
            InAppUpdateManager.runImmediateUpdate(manager, appUpdateInfo);
        }
    }
}
