/*
 * Receives grouped file-fetch results for ReceivedFilesActivityNew. It stores the groups on the
 * activity and hides the progress indicator. It then either builds a MixedSearchAdapter, with
 * click and long-click listeners bound to the given GridLayoutManager, or shows a no-data toast.
 * Only the grouped callback does anything; onResult is left empty.
 */
package app.ui.listeners;

import androidx.recyclerview.widget.GridLayoutManager;

import com.drasator.shareall.R;
import com.drasator.shareall.activity.ReceivedFilesActivityNew;

import app.filemanager.fetch.FileFetchTask;
import app.filemanager.fetch.MediaInfo;
import app.media.adapter.MixedSearchAdapter;

import java.util.List;

public class ReceivedFilesLoadCallback implements FileFetchTask.GroupedResultCallback {
    public final ReceivedFilesActivityNew activity;
    private final GridLayoutManager layoutManager;

    public ReceivedFilesLoadCallback(ReceivedFilesActivityNew activity, GridLayoutManager layoutManager) {
        this.activity = activity;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onGroupedResult(int i, List<String> list, List<List<MediaInfo>> data) {
        // Stored before the emptiness check, so the activity's data field is replaced even when
        // the result is null or empty.
        activity.data = data;
        activity.dismissProgress();
        if (data != null && data.size() != 0) {
            activity.mAdapter = new MixedSearchAdapter(activity, list, data);
            activity.mAdapter.clickListener = new ReceivedFilesGroupListener(this, data);
            activity.mAdapter.longClickListener = new ReceivedFilesItemListener(this, data);
            activity.mAdapter.attachLayoutManager(layoutManager);
            activity.list.setAdapter(activity.mAdapter);
            return;
        }
        activity.showToastResource(R.string.no_data);
    }

    @Override
    public void onResult(int i, List<MediaInfo> list, String s, List<MediaInfo> list1) {

    }
}
