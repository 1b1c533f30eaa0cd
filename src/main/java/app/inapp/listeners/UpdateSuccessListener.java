package app.inapp.listeners;

import app.listener.UpdateCallback;

/**
 * Invokes several methods based on the update status response retrieved when successful.
 */
public class UpdateSuccessListener implements f.k.b.f.a.h.b_2 {
    public final UpdateCallback callback;
    public final InAppUpdateManager manager;
    
    public UpdateSuccessListener(InAppUpdateManager manager, UpdateCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }
    
    @Override
    public void onSuccess(Object result) {
        f.k.b.f.a.a.a_2 appUpdateInfo = (f.k.b.f.a.a.a_2) result;
        System.out.println("InAppUpdateManager.onSuccess " + ((f.k.b.f.a.a.j_2) appUpdateInfo).c);
        
        // availability 2: an update can be started
        if (((f.k.b.f.a.a.j_2) appUpdateInfo).c == 2) {
            // onUpdateReady fires before the type checks, so it is also called when neither type 0
            // nor type 1 is allowed.
            callback.onUpdateReady();
            // Type 0 is checked first, so it wins when both types are allowed.
            if (appUpdateInfo.Vd(0)) {
                f.k.b.f.a.a.b_2 appUpdateManager = manager.appUpdateManager;
                f.k.b.f.a.a.e_2 flexible = (f.k.b.f.a.a.e_2) appUpdateManager;
                // Registered before the flexible start; startFlexibleUpdate removes it again on
                // SendIntentException.
                flexible.a(manager.installListener);
                manager.startFlexibleUpdate(appUpdateInfo);
                
            } else if (appUpdateInfo.Vd(1)) {
                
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
