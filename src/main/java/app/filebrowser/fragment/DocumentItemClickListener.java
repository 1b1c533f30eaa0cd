/*
 * Adds a tapped document to the send selection. The MediaInfo at the tapped position of the
 * adapter's list is passed, with its path, to the host, which is cast to SendActivity.
 */
package app.filebrowser.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.drasator.shareall.activity.SendActivity;

import app.filemanager.fetch.MediaInfo;

public class DocumentItemClickListener implements AdapterView.OnItemClickListener
{
    public final DocumentListFragment documentListFragment;

    public DocumentItemClickListener(DocumentListFragment documentListFragment)
    {
        this.documentListFragment = documentListFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j)
    {
        MediaInfo info = DocumentListFragment.getAdapter(documentListFragment).list.get(i);
        ((SendActivity) documentListFragment.getActivity()).add(info.mediaPath,info);
        // Redraws only the tapped row, so its selected state updates without rebinding the whole
        // list.
        DocumentListFragment.getAdapter(documentListFragment).notifyItemChanged(i);
    }
}
