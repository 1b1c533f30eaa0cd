/*
 * History screen variant that loads entries only for the device named in the host activity's
 * "device_name" intent extra. Without that extra no task runs and the list stays blank.
 */
package app.history;

import android.os.AsyncTask;

public class DeviceNameHistoryFragment extends HistoryFragment {

    @Override
    public void setupContent(){
        String deviceName = getActivity().getIntent().getStringExtra("device_name");
        if(deviceName!=null)
            new LoadHistoryTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,deviceName);
    }


}
