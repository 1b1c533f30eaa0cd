/*
 * Keeps the creating ReceivedFilesLoadCallback and the grouped data list;
 * ReceivedFilesLoadCallback installs it as the adapter's longClickListener.
 */
package app.ui.listeners;

import app.media.adapter.MixedSearchAdapter;

import java.util.List;

public class ReceivedFilesItemListener implements MixedSearchAdapter.ItemLongClickListener {
    public final ReceivedFilesLoadCallback parent;
    public final List data;

    public ReceivedFilesItemListener(ReceivedFilesLoadCallback parent, List data) {
        this.parent = parent;
        this.data = data;
    }
}
