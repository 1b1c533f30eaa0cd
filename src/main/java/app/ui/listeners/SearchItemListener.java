/*
 * Keeps the creating SearchResultCallback and the grouped result list; SearchResultCallback
 * installs it as the grid adapter's longClickListener.
 */
package app.ui.listeners;

import app.media.adapter.SearchGridAdapter;

import java.util.List;

public class SearchItemListener implements SearchGridAdapter.GridItemLongClickListener {
    public final SearchResultCallback parent;
    public final List data;

    public SearchItemListener(SearchResultCallback parent, List data) {
        this.parent = parent;
        this.data = data;
    }
}
