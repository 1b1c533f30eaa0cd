/*
 * Forwards a click on a file item's icon to the adapter's open listener, passing the file this
 * listener was created for.
 */
package app.filebrowser.list;

import android.view.View;

import app.filebrowser.fragment.FolderFragment;

import java.io.File;

public class FileIconClickListener implements View.OnClickListener {

    public final FileListAdapter adapter;
    public final File targetFile;

    public FileIconClickListener(FileListAdapter adapter, File targetFile) {
        this.adapter = adapter;
        this.targetFile = targetFile;
    }

    /**
     * The adapter's open listener must be a FolderFragment; the cast admits no other
     * implementation.
     */
    @Override
    public void onClick(View v) {
        ((FolderFragment) adapter.fileOpenListener).onFileSelected(targetFile);
    }

}
