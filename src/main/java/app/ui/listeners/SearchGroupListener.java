package app.ui.listeners;

import app.media.adapter.SearchGridAdapter;

import java.util.List;

/**
 * Keeps the search callback and the grouped data it was built with, for grid item clicks.
 */
public class SearchGroupListener implements SearchGridAdapter.GridItemClickListener {
    private final SearchResultCallback outer;
    private final List data;

    public SearchGroupListener(SearchResultCallback outer, List data) {
        this.outer = outer;
        this.data = data;
    }
}
