/*
 * Carries out the option chosen in the backup item dialog for the row captured when the dialog was
 * opened. which 0 installs the APK, 1 shows details, 2 shares the file and 3 deletes the backup,
 * matching the item order in BackupFragment.showOptionsDialog.
 */
package app.backup;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import com.drasator.shareall.activity.BackupActivity;

import app.duplicate.MediaScanClient;
import analytics.util.AnalyticsHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BackupDialogListener implements DialogInterface.OnClickListener {

    public final BackupFragment fragment;
    public final int position;
    public final View itemView;

    public BackupDialogListener(BackupFragment fragment, int position, View itemView) {
        this.fragment = fragment;
        this.position = position;
        this.itemView = itemView;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        AppInfo appInfo = BackupFragment.getAdapter(fragment).getItem(position);
        if (which == 0) {
            // Records the app in the fragment's selected list before the install starts.
            BackupFragment.getSelected(fragment).add(appInfo);
            AnalyticsHelper.installApk(fragment.getActivity(), appInfo.path);
        } else if (which == 1) {
            AnalyticsHelper.showAppDetails(fragment.getActivity(), itemView, appInfo);
        } else if (which == 2) {
            List<String> files = new ArrayList<>();
            files.add(appInfo.path);
            ((BackupActivity) fragment.getActivity()).shareFiles(files, null);
        } else if (which == 3) {
            File file = new File(appInfo.path);
            // On a successful delete, the app is passed back to BackupActivity, a media scan runs
            // on the removed path, and the row is removed from the fragment's list and the
            // adapter. If delete fails, nothing changes.
            if (file.delete()) {
                Toast.makeText(fragment.getActivity(), "Backup deleted successfully", Toast.LENGTH_SHORT).show();
                ((BackupActivity) fragment.getActivity()).isLoading = true;
                ((BackupActivity) fragment.getActivity()).backupApps.add(appInfo);
                new MediaScanClient(fragment.getContext(), new File(appInfo.path));
                fragment.apps.remove(position);
                BackupFragment.getAdapter(fragment).notifyItemRemoved(position);
                // Shows the empty view once the last backup is gone.
                if (fragment.apps.size() == 0) {
                    BackupFragment.getEmptyView(fragment).setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
