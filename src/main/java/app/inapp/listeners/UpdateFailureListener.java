package app.inapp.listeners;

import com.google.android.gms.tasks.OnFailureListener;

import app.listener.UpdateCallback;

/**
 * UpdateFailureListener
 * Receives notification when the update info request fails, and reports
 * the update as cancelled to the callback.
 */
public class UpdateFailureListener implements OnFailureListener {
    public final UpdateCallback callback;
    
    public UpdateFailureListener(InAppUpdateManager inAppUpdateManager,
                                 UpdateCallback callback) {
        this.callback = callback;
    }
    
    /**
     * Any exception, whatever its cause, is reported as a cancellation, since the callback has no
     * separate failure method.
     */
    @Override
    public void onFailure(Exception e) {
        System.out.println("InAppUpdateManager.onFailure " + e.getMessage());
        callback.onUpdateCancelled();
    }
}
