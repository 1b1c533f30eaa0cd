package app.ui.listeners;

import app.media.adapter.SearchGridAdapter;

import java.util.List;

/**
 * Keeps the search callback and the grouped data it was built with, for grid long clicks.
 */
public class SearchItemListener implements SearchGridAdapter.GridItemLongClickListener {
    private final SearchResultCallback outer;
    private final List data;

    public SearchItemListener(SearchResultCallback outer, List data) {
        this.outer = outer;
        this.data = data;
    }
}
