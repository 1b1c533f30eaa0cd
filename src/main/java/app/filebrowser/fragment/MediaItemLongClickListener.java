/*
 * Turns a long press on a document row into DocsFragment's item options for that position and
 * view. It returns true so the press is consumed.
 */
package app.filebrowser.fragment;

import android.view.View;
import android.widget.AdapterView;

public class MediaItemLongClickListener implements AdapterView.OnItemLongClickListener {
    public final DocsFragment docsFragment;

    public MediaItemLongClickListener(DocsFragment docsFragment) {
        this.docsFragment = docsFragment;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long j) {
        DocsFragment.showItemOptions(this.docsFragment, i, view);
        return true;
    }
}
