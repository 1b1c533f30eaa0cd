package app.share.handlers;

import android.content.Context;
import android.os.AsyncTask;

import app.share.model.DeviceInfo;

import com.app.share.activity.DeviceAndHistoryActivity;
import com.app.share.util.Prefs;

import java.util.Collections;
import java.util.List;

/**AsyncTask to load the device(s) to which files are transferred.
 * */

public class LoadDevicesTask extends AsyncTask<Context, Void, List<DeviceInfo>> {

    private final boolean showProgressOnStart;
    private final DeviceAndHistoryActivity activity;

    public LoadDevicesTask(DeviceAndHistoryActivity activity, boolean showProgressOnStart) {

        this.activity = activity;
        this.showProgressOnStart = showProgressOnStart;
    }

    /**
     * Handles progress: mark as start.
     * */
    @Override
    public void onPreExecute() {

        super.onPreExecute();
        if(showProgressOnStart) {

            // The progress dialog is shown only when the caller asked for it at construction.
            activity.showProgress();
        }
    }

    /**Fetches the list of devices and returns it, sorted by date, newest first.
     * */
    @Override
    public List<DeviceInfo> doInBackground(Context[] contexts) {

        // contexts[0] must be given. A null list skips sorting and reaches updateHistory as null.
        List<DeviceInfo> deviceHistory = Prefs.getDeviceTransferInfoList(contexts[0]);
        if(deviceHistory != null) {

            // Sorts the stored list in place on the background thread, newest first, before it
            // returns to the UI thread.
            Collections.sort(deviceHistory, new DateComparator(this));
        }
        return deviceHistory;
    }

    /**Returns the result to the calling activity.
     * */
    @Override
    public void onPostExecute(List<DeviceInfo> deviceHistory) {

        super.onPostExecute(deviceHistory);
        activity.updateHistory(deviceHistory);
    }
}
