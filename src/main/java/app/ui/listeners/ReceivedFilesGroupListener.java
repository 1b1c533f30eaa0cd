package app.ui.listeners;

import app.media.adapter.MixedSearchAdapter;

import java.util.List;

/**
 * Keeps the load callback and the grouped data it was built with, for adapter item clicks.
 */
public class ReceivedFilesGroupListener implements MixedSearchAdapter.ItemClickListener {
    private final ReceivedFilesLoadCallback outer;
    private final List data;

    public ReceivedFilesGroupListener(ReceivedFilesLoadCallback outer, List data) {
        this.outer = outer;
        this.data = data;
    }
}
