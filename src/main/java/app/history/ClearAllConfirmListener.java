/*
 * Positive-button handler of the Clear All dialog. When the fragment has history, it runs
 * DeleteFirstTask on the thread pool with "delete_both", removing both the files and the history
 * records.
 */
package app.history;

import android.content.DialogInterface;
import android.os.AsyncTask;

public class ClearAllConfirmListener implements DialogInterface.OnClickListener {

    public final HistoryFragment fragment;


    public ClearAllConfirmListener(HistoryFragment fragment){
        this.fragment=fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A null or empty list starts no task, so no progress indicator is shown either.
        if(fragment.historyList!=null && fragment.historyList.size()>0) {
            new DeleteFirstTask(fragment).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, fragment.getContext(), "delete_both");
        }
    }
}
