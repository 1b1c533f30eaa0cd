/*
 * Sends a click on a row's file icon to the adapter's click listener, passing the file that was
 * captured when the row was bound.
 */
package app.filebrowser;

import android.view.View;

import java.io.File;

public class FileIconClickListener implements View.OnClickListener {
    public final SelectableFileAdapter adapter;
    public final File file;

    public FileIconClickListener(SelectableFileAdapter selectableFileAdapter,
                          File file) {
        this.adapter = selectableFileAdapter;
        this.file = file;
    }

    @Override
    public void onClick(View view) {
        adapter.clickListener.handleFileClick(file);
    }

}
