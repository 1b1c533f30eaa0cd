/*
 * Holds the ReceivedFilesLoadCallback that built it and the grouped result list, and is set as
 * MixedSearchAdapter's clickListener for the received-files grid.
 */
package app.ui.listeners;

import app.media.adapter.MixedSearchAdapter;

import java.util.List;

public class ReceivedFilesGroupListener implements MixedSearchAdapter.ItemClickListener {
    public final ReceivedFilesLoadCallback parent;
    public final List data;

    public ReceivedFilesGroupListener(ReceivedFilesLoadCallback parent, List data) {
        this.parent = parent;
        this.data = data;
    }
}
