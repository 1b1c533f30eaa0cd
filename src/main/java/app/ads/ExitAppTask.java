/*
 * Runnable that, when run, calls the ad manager's exitApp with the activity captured at
 * construction.
 */
package app.ads;

import android.app.Activity;

public class ExitAppTask implements Runnable{

    private final AdManager adManager;
    private final Activity context;

    public ExitAppTask(AdManager adManager, Activity activity) {
        this.adManager = adManager;
        this.context = activity;
    }

    @Override
    public void run() {
        this.adManager.exitApp(this.context);
    }
}
