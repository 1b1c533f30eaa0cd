/*
 * Handles a choice from the file options dialog. It dismisses the dialog and fetches the item at
 * the stored position. Choice 0 opens the file with its mime type, and choice 1 shows the details
 * dialog.
 */
package app.filebrowser.fragment;

import android.content.DialogInterface;

import app.filemanager.fetch.MediaInfo;
import app.filebrowser.util.FileUtils;

public class FileOptionClickListener implements DialogInterface.OnClickListener
{
    public final FileListFragment fileListFragment;

    public final int position;

    public FileOptionClickListener(FileListFragment fileListFragment, int position)
    {
        this.fileListFragment = fileListFragment;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int i){
        dialog.dismiss();
        // The item is read from the adapter when the choice is made, not when the dialog opened.
        MediaInfo info = FileListFragment.getAdapter(fileListFragment).getItem(position);
        if (i == 0)
        {
            FileUtils.openFile(fileListFragment.getActivity(), info.mediaPath, info.mediaMimeType);
        }
        else if (i == 1)
        {
            FileListFragment.showDetailsFor(fileListFragment, info);
        }
    }
}
