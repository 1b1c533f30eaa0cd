/*
 * Handles a choice from the document options dialog. It closes the dialog and looks up the item at
 * the stored position. Choice 0 opens the file with its mime type, and choice 1 shows the details
 * dialog.
 */
package app.filebrowser.fragment;

import android.content.DialogInterface;

import app.filemanager.fetch.MediaInfo;
import app.filebrowser.util.FileUtils;

public class DocumentOptionClickListener implements DialogInterface.OnClickListener
{
    public final DocumentListFragment documentListFragment;

    public final int position;

    public DocumentOptionClickListener(DocumentListFragment documentListFragment, int position)
    {
        this.documentListFragment = documentListFragment;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int i){
        dialog.dismiss();
        // The position was fixed when the dialog opened; the item is read from the adapter only
        // now.
        MediaInfo info = DocumentListFragment.getAdapter(documentListFragment).getItem(position);
        if (i == 0)
        {
            FileUtils.openFile(documentListFragment.getActivity(), info.mediaPath, info.mediaMimeType);
        }
        else if (i == 1)
        {
            DocumentListFragment.showDetailsFor(documentListFragment, info);
        }
    }
}
