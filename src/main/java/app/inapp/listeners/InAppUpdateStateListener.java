/*
 * Watches install-state updates from the Play in-app update flow and, once the status equals 11,
 * unregisters itself through the shared InAppUpdateManager and asks that manager's
 * appUpdateManager to complete the update.
 */
package app.inapp.listeners;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;

public class InAppUpdateStateListener implements InstallStateUpdatedListener {

    public final InAppUpdateManager updateManager;

    public InAppUpdateStateListener(InAppUpdateManager updateManager) {
        this.updateManager = updateManager;
    }

    @Override
    public void onStateUpdate(InstallState arg) {
        // The raw status number is logged for every update, whether or not it triggers the
        // install.
        System.out.println(new StringBuilder("InAppUpdateManager.onStateUpdate ")
                .append(arg.installStatus()).toString());
        // 11: update downloaded
        if (arg.installStatus() == 11) {
            // Only status 11 unregisters and installs; every other status is just logged.
            updateManager.unregisterListener();
            updateManager.appUpdateManager.completeUpdate();
        }
        // Sits outside the if, so this line is printed for every status received.
        System.out.println("InAppUpdateManager.onStateUpdate InstallStatus.DOWNLOADED");
    }
}
