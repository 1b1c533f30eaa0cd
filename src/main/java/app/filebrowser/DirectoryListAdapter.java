package app.filebrowser;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.drasator.shareall.R;

import app.filebrowser.list.ThumbnailCache;

/**
 * File adapter view to display the list of file(s) under a directory.
 * Each item represents a file (could be a folder, image or other). The view
 * will show the following for each file item: an icon representative of the
 * file, name of the file, and file info (size for regular file and number
 * of child resources for a folder).
 */
public class DirectoryListAdapter extends FileListAdapter {

    public DirectoryListAdapter(Context context,
                                DirectoryData directory, ThumbnailCache thumbnail) {

        // Always uses the list_item_file layout, with the files from directory.getFiles() as the
        // adapter's items.
        super(context, R.layout.list_item_file, directory.getFiles(), thumbnail);
    }

    @Override
    public View getView(int position, View row, ViewGroup parent) {
        // Returns the base row unchanged, so rows look exactly like FileListAdapter rows.
        row = super.getView(position, row, parent);
        return row;
    }
}
