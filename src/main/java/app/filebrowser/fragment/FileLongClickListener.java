/*
 * Opens the open/details dialog for the long-pressed file position. It returns true so the press
 * counts as handled.
 */
package app.filebrowser.fragment;

import android.view.View;
import android.widget.AdapterView;

public class FileLongClickListener implements AdapterView.OnItemLongClickListener
{
    public final FileListFragment fileListFragment;

    public FileLongClickListener(FileListFragment fileListFragment)
    {
        this.fileListFragment = fileListFragment;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long j){
        FileListFragment.showItemOptions(fileListFragment, i);
        return true;
    }
}
