/*
 * Asks the dashboard activity for storage read and write permission when any dialog button is
 * clicked; which button was pressed is not checked.
 */
package app.dashboard;

import android.Manifest;
import android.content.DialogInterface;
import android.os.Build;

import com.telnevia.DashboardActivity;

public class StoragePermissionListener implements DialogInterface.OnClickListener {

    public final DashboardActivity activity;

    public StoragePermissionListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Runtime permission requests exist only from API 23, and older releases grant these at
        // install time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.requestPermissions(
                    new String[]{
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    },
                    10
            );
        }
    }
}
