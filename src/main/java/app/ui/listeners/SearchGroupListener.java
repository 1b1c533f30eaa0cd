/*
 * Holds the SearchResultCallback that created it and its grouped data list; the callback sets it
 * as SearchGridAdapter's clickListener.
 */
package app.ui.listeners;

import app.media.adapter.SearchGridAdapter;

import java.util.List;

public class SearchGroupListener implements SearchGridAdapter.GridItemClickListener {
    public final SearchResultCallback parent;
    public final List data;

    public SearchGroupListener(SearchResultCallback parent, List data) {
        this.parent = parent;
        this.data = data;
    }
}
