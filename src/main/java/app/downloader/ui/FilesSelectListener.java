/*
 * Dialog button handler that deletes the files selected in the folder fragment, whichever button
 * was pressed. It logs the selection first and passes FileUtils a progress listener built on this
 * handler.
 */
package app.downloader.ui;

import android.content.DialogInterface;

import app.util.AppUtils;

import app.filebrowser.util.FileUtils;
import app.filebrowser.fragment.FolderFragment;

public class FilesSelectListener implements DialogInterface.OnClickListener {
    public final FolderFragment owner;

    public FilesSelectListener(final FolderFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        System.out.println(AppUtils.newStringBuilder("ExplorerFragment.onClick selected files ").append(FolderFragment.getSelectedFiles(this.owner)).toString());
        // The selection is fetched again here rather than reused from the log line above.
        FileUtils.deleteFiles(owner.getActivity(), FolderFragment.getSelectedFiles(this.owner), new ProgressListener(this));
    }
}
