/*
 * Turns scan and clean messages, posted by ScanResultListener, ScanProgressListener and
 * JunkCleanTask, into UI updates on the activity. Progress codes (4097, 4098, 4114, 4130) show the
 * header progress, print the item being scanned and refresh the selected size. Completion codes
 * (4099, 4115, 4131) set one done flag and call onCleanProgress. Clean results (4352, 4353, 4354)
 * each set one flag and call applyCleanResult. All of this reaches the activity through its static
 * accessors.
 */
package app.junk.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.widget.Toast;

import com.drasator.shareall.R;
import com.drasator.shareall.cleanexpert.ui.JunkCleanActivity;

import app.junk.model.JunkGroup;
import app.junk.model.JunkItem;
import analytics.util.AnalyticsHelper;

public class CleanProgressHandler extends Handler {
    public final JunkCleanActivity activity;

    public CleanProgressHandler(JunkCleanActivity junkCleanActivity) {
        activity = junkCleanActivity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            case 4097:
            case 4098:
                JunkCleanActivity.showHeaderProgress(activity);
                // ScanResultListener.onBegin sends 4097 with no obj, so only 4098 items print a
                // package name here.
                if (message.obj != null) {
                    JunkCleanActivity.getHeaderView(activity).progressMsg.setText(activity.getString(R.string.junk_clean_scanning) + ((JunkItem) message.obj).packageName);
                }
                JunkCleanActivity.getHeaderView(activity).mSize.setText(AnalyticsHelper.formatShortFileSize(activity,JunkCleanActivity.getSelectedSizeFor(activity)));
                return;
            case 4099:
                // 4099 is posted by ScanResultListener.onComplete after group 1 has been filled,
                // sorted and sized.
                JunkCleanActivity.setCacheDone(activity, true);
                System.out.println("0345 step 1");
                JunkCleanActivity.onCleanProgress(activity);
                return;
            case 4114:
                JunkCleanActivity.showHeaderProgress(activity);
                // Unlike the 4097/4098 branch, obj is cast without a null check, so any sender of
                // 4114 must attach a JunkItem.
                JunkCleanActivity.getHeaderView(activity).progressMsg.setText(activity.getString(R.string.junk_clean_scanning) + ((JunkItem) message.obj).packageName);
                JunkCleanActivity.getHeaderView(activity).mSize.setText(AnalyticsHelper.formatShortFileSize(activity,JunkCleanActivity.getSelectedSizeFor(activity)));
                return;
            case 4115:
                JunkCleanActivity.setScanFinished(activity, true);
                JunkCleanActivity.onCleanProgress(activity);
                return;
            case 4130:
                JunkCleanActivity.showHeaderProgress(activity);
                // 4130 comes from ScanProgressListener.onItemFound and shows the item's file path
                // instead of a package name.
                JunkCleanActivity.getHeaderView(activity).progressMsg.setText(activity.getString(R.string.junk_clean_scanning) + ((JunkItem) message.obj).path);
                JunkCleanActivity.getHeaderView(activity).mSize.setText(AnalyticsHelper.formatShortFileSize(activity,JunkCleanActivity.getSelectedSizeFor(activity)));
                return;
            case 4131:
                // 4131 is posted by ScanProgressListener.onComplete once the file results are
                // placed in groups 0, 2, 3 and 4.
                JunkCleanActivity.setLogDone(activity, true);
                JunkCleanActivity.onCleanProgress(activity);
                return;
            // 4352, 4353 and 4354 are the clean-phase results. Each sets one flag and then calls
            // applyCleanResult. 4352 also arrives on the cache-clear failure path with "hanged"
            // set.
            case 4352:
                JunkCleanActivity.setProcessDone(activity, true);
                JunkCleanActivity.applyCleanResult(activity);
                Bundle data = message.getData();
                // JunkCleanTask sets "hanged" when its reflective freeStorageAndNotify call
                // throws.
                if (data != null && data.getBoolean("hanged", false)) {
                    // Without the hidden cache call, GlobalAccessService clears the cache: it
                    // presses "Clear Cache" on the app's settings page when this toast shows.
                    for (JunkItem item : ((JunkGroup) JunkCleanActivity.getJunkGroups(activity).get(1)).children) {
                        if (item.isChecked && item.packageName != null) {
                            activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + item.packageName)));
                            Toast.makeText(activity, R.string.clear_cache_m, Toast.LENGTH_LONG).show();
                            break;
                        }
                    }
                }
                return;
            case 4353:
                System.out.println("0348 step 1");
                // 4353 is sent by JunkCleanTask right after it kills the background processes of
                // checked group 0 items.
                JunkCleanActivity.setListReady(activity, true);
                JunkCleanActivity.applyCleanResult(activity);
                return;
            case 4354:
                // 4354 is the last message JunkCleanTask sends, after the checked file items are
                // deleted.
                JunkCleanActivity.setAccessEnabled(activity, true);
                JunkCleanActivity.applyCleanResult(activity);
                return;
            // Other codes, including the 4129 sent by ScanProgressListener.onBegin, are ignored.
            default:
                return;
        }
    }
}
