/*
 * Each tap starts a new DocsFragment.DocLoadTask on AsyncTask's shared thread pool with the
 * fragment's adapter list, activity and the fragment itself, even while one is running.
 */
package app.filebrowser.fragment;

import android.os.AsyncTask;
import android.view.View;

public class ScanButtonClickListener implements View.OnClickListener {
    public final DocsFragment docsFragment;

    public ScanButtonClickListener(DocsFragment docsFragment) {
        this.docsFragment = docsFragment;
    }

    @Override
    public void onClick(View view) {
        new DocsFragment.DocLoadTask(DocsFragment.getAdapterList(this.docsFragment), this.docsFragment.getActivity(), this.docsFragment).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }
}
