package app.ui.listeners;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.drasator.shareall.R;
import com.drasator.shareall.activity.MainActivity;

import app.filemanager.fetch.FileFetchTask;
import app.filemanager.fetch.MediaInfo;

import java.util.List;

/**
 * Fills the home screen's storage rows from the storage results ("used/total#percent", with
 * "path@" in front for the SD card); other fetch results are ignored.
 */
public class EmptyTransferListener implements FileFetchTask.ResultCallback {
    public final MainActivity activity;

    public EmptyTransferListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int requestCode, List<MediaInfo> mediaInfos, String message, List<MediaInfo> arrayList) {
        if (requestCode != 12 && requestCode != 13) {
            return;
        }
        boolean sdCard = requestCode == 13;
        if (sdCard) {
            // Without a mounted SD card the row is hidden.
            if (message == null) {
                activity.externalStorageLayout.setVisibility(View.GONE);
                return;
            }
            // The SD card row opens the sender in this folder.
            activity.directory = message.substring(0, message.indexOf('@'));
            message = message.substring(message.indexOf('@') + 1);
        }
        TextView text = activity.findViewById(sdCard ? R.id.txt_external : R.id.txt_internal);
        ProgressBar progress = activity.findViewById(sdCard ? R.id.progress_external : R.id.progress_internal);
        text.setText(message.substring(0, message.indexOf('#')));
        progress.setProgress(Integer.parseInt(message.substring(message.indexOf('#') + 1)));
    }
}
