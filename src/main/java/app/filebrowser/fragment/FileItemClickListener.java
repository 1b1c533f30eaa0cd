/*
 * Adds a tapped file to the send selection. The MediaInfo at the tapped position of the adapter's
 * list is passed, with its path, to the host, which is cast to SendActivity.
 */
package app.filebrowser.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.drasator.shareall.activity.SendActivity;

import app.filemanager.fetch.MediaInfo;

public class FileItemClickListener implements AdapterView.OnItemClickListener
{
    public final FileListFragment fileListFragment;

    public FileItemClickListener(FileListFragment fileListFragment)
    {
        this.fileListFragment = fileListFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j){
        MediaInfo info = FileListFragment.getAdapter(fileListFragment).list.get(i);
        ((SendActivity) fileListFragment.getActivity()).add(info.mediaPath, info);
        // Redraws only the tapped row so its selected state shows.
        FileListFragment.getAdapter(fileListFragment).notifyItemChanged(i);
    }
}
