/*
 * Starts MusicFragment's AddAllTask over the adapter's data when tapped.
 */
package app.filebrowser.fragment;

import android.os.AsyncTask;
import android.view.View;

public class ShareClickListener implements View.OnClickListener
{
    private final MusicFragment fragment;

    public ShareClickListener(MusicFragment musicFragment)
    {
        fragment = musicFragment;
    }

    /**
     * Runs on the thread-pool executor rather than the default serial one, with the activity and
     * fragment passed along.
     */
    @Override
    public void onClick(View v)
    {

        new MusicFragment.AddAllTask(MusicFragment.getAdapterData(fragment), fragment.getActivity(), fragment).executeOnExecutor(
                AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);

    }
}
