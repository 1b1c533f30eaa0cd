package app.ui.listeners;

import app.media.adapter.MixedSearchAdapter;

import java.util.List;

/**
 * Keeps the load callback and the grouped data it was built with, for adapter long clicks.
 */
public class ReceivedFilesItemListener implements MixedSearchAdapter.ItemLongClickListener {
    private final ReceivedFilesLoadCallback outer;
    private final List data;

    public ReceivedFilesItemListener(ReceivedFilesLoadCallback outer, List data) {
        this.outer = outer;
        this.data = data;
    }
}
