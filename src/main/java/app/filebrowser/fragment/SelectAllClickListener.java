/*
 * Starts a SelectionLoadTask over the gallery adapter's full list when select-all is tapped.
 */
package app.filebrowser.fragment;

import android.os.AsyncTask;
import android.view.View;

public class SelectAllClickListener implements View.OnClickListener
{
    private final ImagePickerFragment picker;

    public SelectAllClickListener(ImagePickerFragment picker)
    {
        this.picker = picker;
    }

    /**
     * Uses the thread-pool executor, so the task can run beside other AsyncTasks.
     */
    @Override
    public void onClick(View v)
    {
        (new ImagePickerFragment.SelectionLoadTask(picker.galleryFragment.mAdapter.list, picker.getActivity(), picker)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }
}
