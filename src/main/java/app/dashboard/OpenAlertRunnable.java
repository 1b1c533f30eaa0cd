/*
 * Builds an intent for the alert screen that carries the given path under the "filepath" extra,
 * and starts it from the dashboard activity only when run, so the launch can be deferred.
 */
package app.dashboard;

import android.content.Intent;

import com.telnevia.DashboardActivity;
import com.telnevia.activity.AlertActivity;

public class OpenAlertRunnable implements Runnable {
    
    public final DashboardActivity activity;
    public final String filePath;

    public OpenAlertRunnable(DashboardActivity activity, String filePath) {
        this.activity = activity;
        this.filePath = filePath;
    }

    @Override
    public void run() {
        Intent intent = new Intent(activity, AlertActivity.class);
        intent.putExtra("filepath", filePath);
        activity.startActivity(intent);
    }
}
