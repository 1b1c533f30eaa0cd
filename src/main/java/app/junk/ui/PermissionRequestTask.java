/*
 * Opens PermissionActivity in a new task, passing the clean permission message as the
 * "_permission_title" extra; it only starts that screen and reads no result back.
 */
package app.junk.ui;

import android.content.Intent;

import com.drasator.shareall.R;
import com.drasator.shareall.cleanexpert.ui.JunkCleanActivity;
import com.drasator.shareall.permissionpromp.PermissionActivity;

public class PermissionRequestTask implements Runnable {
    public final JunkCleanActivity activity;

    public PermissionRequestTask(JunkCleanActivity junkCleanActivity) {
        activity = junkCleanActivity;
    }

    @Override
    public void run() {
        JunkCleanActivity hostActivity = activity;
        String string = hostActivity.getString(R.string.clean_permission_msg);
        hostActivity.startActivity(new Intent(activity, PermissionActivity.class).putExtra("_permission_title", string).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
