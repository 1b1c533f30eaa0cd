package app.downloader.ui;

import android.content.DialogInterface;

import app.util.AppUtils;

import app.filebrowser.util.FileUtils;

/**
 * Dialog click handler that deletes the owner's selected files. The button index is ignored, so
 * any dialog button starts the delete.
 */
public class FilesSelectListener implements DialogInterface.OnClickListener {
    public final ExplorerFragment owner;

    public FilesSelectListener(final ExplorerFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        System.out.println(AppUtils.newStringBuilder("ExplorerFragment.onClick selected files ").append(ExplorerFragment.getSelectedFiles(this.owner)).toString());
        FileUtils.deleteFiles(owner.getActivity(), ExplorerFragment.getSelectedFiles(this.owner), new ProgressListener(this));
    }
}
