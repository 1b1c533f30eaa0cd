/*
 * Opens the open/details dialog for the long-pressed document position. It returns true to mark
 * the press as handled.
 */
package app.filebrowser.fragment;

import android.view.View;
import android.widget.AdapterView;

public class DocumentLongClickListener implements AdapterView.OnItemLongClickListener
{
    public final DocumentListFragment documentListFragment;

    public DocumentLongClickListener(DocumentListFragment documentListFragment)
    {
        this.documentListFragment = documentListFragment;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long j)
    {
        DocumentListFragment.showItemOptions(documentListFragment, i);
        return true;
    }
}
