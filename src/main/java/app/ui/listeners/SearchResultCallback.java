/*
 * Receives grouped search results for SearchActivityNew and hides the progress indicator. It then
 * either builds a SearchGridAdapter, with click and long-click listeners attached to the given
 * GridLayoutManager, or reveals the txt_nodata view. onResult does nothing.
 */
package app.ui.listeners;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.drasator.shareall.R;
import com.drasator.shareall.activity.SearchActivityNew;

import app.filemanager.fetch.FileFetchTask;
import app.filemanager.fetch.MediaInfo;
import app.media.adapter.SearchGridAdapter;

import java.util.List;

public class SearchResultCallback implements FileFetchTask.GroupedResultCallback {
    public final SearchActivityNew activity;
    private final GridLayoutManager layoutManager;

    public SearchResultCallback(SearchActivityNew activity, GridLayoutManager layoutManager) {
        this.activity = activity;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onGroupedResult(int i, List<String> list, List<List<MediaInfo>> data) {

        // Dismissed first, so the progress indicator is hidden on both the result path and the
        // no-data path.
        activity.dismissProgress();
        // Requires non-null, non-empty data and a non-empty list of names; for example, 3 groups
        // with 0 names falls through to txt_nodata.
        if (data != null && data.size() != 0 && list.size() != 0) {
            activity.mAdapter = new SearchGridAdapter(activity, list, data);
            activity.mAdapter.clickListener = new SearchGroupListener(this, data);
            activity.mAdapter.longClickListener = new SearchItemListener(this, data);
            for (List<MediaInfo> group : data) {
                group.size();
            }
            activity.mAdapter.attachLayoutManager(layoutManager);
            activity.list.setAdapter(activity.mAdapter);
            return;
        }
        activity.findViewById(R.id.txt_nodata).setVisibility(View.VISIBLE);
    }

    @Override
    public void onResult(int i, List<MediaInfo> list, String s, List<MediaInfo> list1) {

    }
}
